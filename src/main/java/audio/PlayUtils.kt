/*
 * A single lazily created instance is reached through getInstance(). Each play() replaces the
 * listener, so only the latest caller hears completion or errors.
 */
package audio

import android.content.Context

/** The app's one audio player. */
class PlayUtils private constructor() {
    val player = AudioPlayer()

    fun play(context: Context, path: String, listener: AudioPlayer.PlayListener) {
        player.callback = listener
        player.play(context, path)
    }

    fun stop() = player.stop()

    companion object {
        private val holder by lazy { PlayUtils() }

        @JvmStatic
        fun getInstance(): PlayUtils = holder
    }
}
