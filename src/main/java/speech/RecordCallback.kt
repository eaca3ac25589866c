package speech

import com.youdao.audio.recorder.RecorderCallback

/** Hands the recorder's audio to the recogniser's ASR connection. */
class RecordCallback(private val recognizer: AsrRecognizer) : RecorderCallback {
    override fun onAudio(data: ByteArray, length: Int) {
        recognizer.asrManager?.send(data, length)
    }

    override fun onError(message: String) {
        recognizer.callback?.onError("record", message)
    }
}
