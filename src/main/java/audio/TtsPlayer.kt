package audio

/** Speech synthesis of translations into audio files; [listener] hears when a file is ready or failed. */
object TtsPlayer {
    interface Listener {
        fun onConverted(dstContent: String?, outputFileName: String?)
        fun onConvertFailed(outputFileName: String?)
    }

    var listener: Listener? = null

    fun stop() = tts.TtsPlayer.stop()
}
