// Stand-in for the Youdao ASR SDK's connection (com.youdao.ydasr, not served). Its licence check
// always refuses: connecting reports an unauthorised app key to the listener, and no audio is
// recognised.
package com.youdao.ydasr

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.youdao.ydasr.asrengine.model.AsrResultCode

class AsrManager private constructor(val appKey: String, val params: ASRParams, private val listener: AsrListener) {
    var addWavHead = false
    var from = ""
        private set
    var to = ""
        private set
    var connected = false
        private set

    fun setASRLanguage(from: String, to: String) {
        this.from = from
        this.to = to
    }

    fun startConnect() {
        Handler(Looper.getMainLooper()).post {
            listener.onAsrError(AsrResultCode("401", "app key $appKey is not authorised"))
        }
    }

    /** Audio for the open session; dropped while not connected. */
    fun send(data: ByteArray, length: Int) {
    }

    fun stop() {
        if (connected) listener.onAsrStop()
        connected = false
    }

    fun destroy() {
        connected = false
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, appKey: String, params: ASRParams, listener: AsrListener) = AsrManager(appKey, params, listener)
    }
}
