/*
 * Speaks one text at a time through a TextToSpeech engine kept in a single field. play first stops
 * and shuts down the previous engine, then creates a new one. When that engine finishes starting,
 * it sets the language, attaches the progress listener and speaks, reporting start, done and error
 * to the caller's Callback.
 */
package tts

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * Reads texts aloud with the system's text-to-speech engine, one at a time: a new text stops the
 * one being read.
 */
object TtsPlayer {
    interface Callback {
        fun onStart()
        fun onDone()
        fun onError()
    }

    private var engine: TextToSpeech? = null

    fun play(context: Context, languageCode: String, text: String, callback: Callback) {
        stop()
        var tts: TextToSpeech? = null
        tts = TextToSpeech(context.applicationContext) { status ->
            val textToSpeech = tts
            if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
                callback.onError()
                return@TextToSpeech
            }
            textToSpeech.language = Locale.forLanguageTag(languageCode)
            textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) = callback.onStart()
                override fun onDone(utteranceId: String?) = callback.onDone()
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) = callback.onError()
            })
            // QUEUE_FLUSH drops anything already queued on this engine. The utterance id is the
            // text's hash code.
            if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString()) == TextToSpeech.SUCCESS) {
                callback.onStart()
            } else {
                callback.onError()
            }
        }
        engine = tts
    }

    fun stop() {
        engine?.stop()
        engine?.shutdown()
        engine = null
    }
}
