/*
 * Wraps a streaming speech recognition and translation engine, together with a WAV file recorder,
 * behind AsrController. init builds both once, and setLanguages supplies the source and target
 * codes. start begins recording and connects the engine, stop ends the session, and onDestroy
 * releases everything. Engine events reach the nested listener, which forwards start, results,
 * stop and errors to the optional callback.
 */
package speech

import android.media.AudioFormat
import android.media.MediaRecorder
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.File

/**
 * ASR (Automatic Speech Recognition) engine implementation.
 */
class AsrRecognizer(val callback: speech.AsrListener?) : AsrController {

    /**
     * Both stay null until init and are nulled again by onDestroy; start and stop assume they are
     * set.
     */
    var recorder: AudioDefaultWavFileRecorder? = null
    var asrManager: AsrManager? = null
    /**
     * start reads index 0 as the source and index 1 as the target language, so at least two
     * entries are needed.
     */
    var languages: Array<String>? = null
        private set

    override fun setLanguages(languages: Array<String>) {
        this.languages = languages
    }

    companion object {
        /**
         * Normalize language code for ASR service.
         */
        fun normalizeLanguage(lang: String?): String {
            // Null or empty gives "en". "zh" becomes "zh-CHS" and "en-US" becomes "en". Any other
            // code passes through unchanged, so "fr" stays "fr".
            if (TextUtils.isEmpty(lang)) return "en"
            return when (lang) {
                "zh" -> "zh-CHS"
                "en-US" -> "en"
                else -> lang!!
            }
        }
    }

    override fun start() {
        // The WAV header flag is set before recording starts, and recording begins before the
        // engine connects.
        asrManager!!.addWavHead = true
        recorder!!.start()

        val from = normalizeLanguage(languages!![0]) // transFrom
        val to = normalizeLanguage(languages!![1])   // transTo

        asrManager!!.setASRLanguage(from, to)
        asrManager!!.startConnect()
    }

    override fun init(activity: FragmentActivity) {
        // Runs only while no manager exists, so repeated calls keep the first manager and recorder
        // until onDestroy.
        if (asrManager == null) {
            val asrParams = ASRParams.Builder()
                .transPattern("stream")
                .timeoutStart(5 * 1000L)      // 5 seconds
                .timeoutEnd(10 * 1000L)       // 10 seconds
                .sentenceTimeout(1500L)       // 1.5 seconds
                .connectTimeout(10 * 1000L)   // 10 seconds
                .isWaitServerDisconnect(true)
                .build()

            asrManager = AsrManager.getInstance(
                activity,
                "YOUR_ASR_APP_KEY",
                asrParams,
                asrListener
            )

            // 16 kHz, mono, 16-bit PCM amounts to 32,000 bytes of audio per second.
            val config = AudioRecordConfig(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                AudioFormat.CHANNEL_IN_MONO,
                16000,
                AudioFormat.ENCODING_PCM_16BIT,
                6400
            )

            val tempAudioFile = File(activity.cacheDir, "ydspeech/audio_temp.wav")
            // A temp file left from an earlier session is removed before the recorder is created.
            if (tempAudioFile.exists()) {
                tempAudioFile.delete()
            }
            tempAudioFile.parentFile.mkdirs()

            // This is the same directory as the temp file's parent, so this mkdirs finds it
            // already present.
            val cacheDir = File(activity.cacheDir, "ydspeech")
            cacheDir.mkdirs()

            recorder = AudioDefaultWavFileRecorder(
                config,                                         // audioRecordConfig
                tempAudioFile,                                  // tempAudioFile
                SilenceDetectorConfig.NO_SILENCE_CONFIG,       // detectorConfig
                SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,// silenceMode
                cacheDir,                                       // cacheDir
                RecordCallback(this)                           // recorderCallback
            )
        }
    }

    override fun stop() {
        recorder!!.stop()
        asrManager!!.stop()
    }

    override fun onDestroy() {
        if (asrManager != null) {
            asrManager!!.stop()
            asrManager!!.destroy()
            asrManager = null
        }
        if (recorder != null) {
            recorder!!.stop()
            recorder!!.release()
            recorder = null
        }
    }

    /**
     * This is the engine's listener type, distinct from the callback's speech.AsrListener. It is
     * initialized during construction, so it exists before init passes it to the manager.
     */
    val asrListener: AsrListener = object : AsrListener {
        override fun onAsrStart() {
            callback?.onAsrStart()
        }

        // Silence, volume, reconnect, restart and Bluetooth events are ignored.
        override fun onAsrSilentStart() {}

        override fun onAsrNext(result: AsrResult, isLast: Boolean) {
            // Forwards the two fields of result.result, which must be non-null here, together with
            // the last-segment flag.
            callback?.onResult(
                result.result!!.context,
                result.result!!.tranContent,
                isLast
            )
        }

        override fun onAsrVolumeChange(volume: Float) {}

        override fun onAsrSilentEnd() {}

        override fun onAsrStop() {
            callback?.onAsrStop()
        }

        override fun onAsrError(code: AsrResultCode) {
            callback?.onError(code.code, code.des)
        }

        override fun onAsrReconnecting() {}

        override fun onAsrRestart() {}

        override fun onBluetoothAudioDisconnected() {}

        override fun onBluetoothAudioConnected() {}
    }
}
