// Stand-in for the Youdao streaming ASR SDK's connection (com.youdao.ydasr, not served). It needs
// no app key. The audio sent while connected stands for the spoken words as UTF-8 text, one word a
// chunk; an all-zero (silent) chunk ends the sentence. Each word gives a partial result of the
// sentence so far, the sentence's end the final one, each with its translation from setASRLanguage's
// source into its target through the server stand-in's glossary; each chunk gives its volume. The
// listener hears it all on the main thread. For its lifetime it watches Bluetooth headsets
// (bluetooth.BluetoothReceiver) and routes the audio through one that connects.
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
import com.youdao.ydasr.asrengine.model.AsrResult
import server.TranslatorServer
import kotlin.math.sqrt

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

    /** Passes the headset's link state on to the session listener; the link coming up ends the wait for it. */
    inner class O0 : BluetoothAudioListener {
        override fun onBluetoothAudioConnected() {
            bluetooth.timeoutTask.cancel()
            listener.onBluetoothAudioConnected()
        }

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

    private val main = Handler(Looper.getMainLooper())

    /** The words heard of the sentence under way. */
    private val words = ArrayList<String>()

    fun startConnect() {
        connected = true
        words.clear()
        main.post { listener.onAsrStart() }
    }

    /** Audio for the open session; dropped while not connected. */
    fun send(data: ByteArray, length: Int) {
        if (!connected) return
        val chunk = data.copyOf(length)
        val volume = volume(chunk)
        main.post { listener.onAsrVolumeChange(volume) }
        val isLast = chunk.all { it.toInt() == 0 }
        if (!isLast) words.add(String(chunk, Charsets.UTF_8).trim())
        if (words.isEmpty()) return
        val text = words.joinToString(" ")
        if (isLast) words.clear()
        val result = AsrResult(AsrResult.Result(text, TranslatorServer.translate(text, from, to)))
        main.post { listener.onAsrNext(result, isLast) }
    }

    /** The chunk's loudness from 0 to 1: the root mean square of its 16-bit little-endian samples. */
    private fun volume(chunk: ByteArray): Float {
        val samples = chunk.size / 2
        if (samples == 0) return 0f
        var sum = 0.0
        for (i in 0 until samples) {
            val sample = (chunk[2 * i].toInt() and 0xff) or (chunk[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        return (sqrt(sum / samples) / 32768).toFloat()
    }

    /** A sentence not yet ended is dropped. */
    fun stop() {
        val wasConnected = connected
        connected = false
        words.clear()
        if (wasConnected) listener.onAsrStop()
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
