package callback

import android.view.View
import app.edit.TranslationFragment
import tts.TtsPlayer

/** Shows the result's playing animation while its text is read aloud. */
class TtsResultCallback(private val fragment: TranslationFragment) : TtsPlayer.Callback {
    override fun onStart() = playing(true)
    override fun onDone() = playing(false)
    override fun onError() = playing(false)

    private fun playing(isPlaying: Boolean) {
        fragment.view?.post {
            fragment.binding?.resultPlayingView?.visibility = if (isPlaying) View.VISIBLE else View.GONE
        }
    }
}
