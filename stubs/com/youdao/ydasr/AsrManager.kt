// Stand-in for the Youdao ASR SDK's connection (com.youdao.ydasr, not served). Its licence check
// always refuses: connecting reports an unauthorised app key to the listener, and no audio is
// recognised. For its lifetime it watches Bluetooth headsets (bluetooth.BluetoothReceiver) and
// routes the audio through one that connects.
package com.youdao.ydasr

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import bluetooth.BluetoothAudioController
import bluetooth.BluetoothAudioListener
import android.os.Handler
import android.os.Looper
import com.youdao.ydasr.asrengine.model.AsrResultCode

class AsrManager private constructor(context: Context, val appKey: String, val params: ASRParams, private val listener: AsrListener) {
    private val appContext: Context = context.applicationContext
    val bluetooth = BluetoothAudioController(appContext, O0())

    init {
        ContextCompat.registerReceiver(appContext, bluetooth.receiver, IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        }, ContextCompat.RECEIVER_EXPORTED)
    }

    /** Passes the headset's link state on to the session listener. */
    inner class O0 : BluetoothAudioListener {
        override fun onBluetoothAudioConnected() = listener.onBluetoothAudioConnected()

        override fun onBluetoothAudioDisconnected() = listener.onBluetoothAudioDisconnected()
    }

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
        bluetooth.stopSco()
        appContext.unregisterReceiver(bluetooth.receiver)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, appKey: String, params: ASRParams, listener: AsrListener) = AsrManager(context, appKey, params, listener)
    }
}
