package speech

/** The app's one reader: stops what is read aloud (tts.TtsPlayer); [player]'s listener hears its end. */
class TtsClient {
    class Player {
        var listener: Any? = null
    }

    val player = Player()

    fun stop() = tts.TtsPlayer.stop()

    object Holder {
        val client = TtsClient()
    }
}
