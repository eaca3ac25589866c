// Stand-in for the Youdao ASR SDK's session listener (com.youdao.ydasr, not served).
package com.youdao.ydasr

import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

interface AsrListener {
    fun onAsrStart()
    fun onAsrSilentStart()
    fun onAsrNext(result: AsrResult, isLast: Boolean)
    fun onAsrVolumeChange(volume: Float)
    fun onAsrSilentEnd()
    fun onAsrStop()
    fun onAsrError(code: AsrResultCode)
    fun onAsrReconnecting()
    fun onAsrRestart()
    fun onBluetoothAudioDisconnected()
    fun onBluetoothAudioConnected()
}
