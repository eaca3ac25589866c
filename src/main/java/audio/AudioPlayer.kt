/*
 * play() first stops and releases any earlier MediaPlayer, so at most one exists. prepare() is
 * synchronous, so play() blocks until the file is ready, and a failure in setup or during playback
 * goes to onPlayError.
 */
package audio

import android.content.Context
import android.media.MediaPlayer

/** Plays one audio file at a time and tells [callback] when it ends or fails. */
class AudioPlayer {
    interface PlayListener {
        fun onPlayComplete()
        fun onPlayError()
    }

    var callback: PlayListener? = null
    private var player: MediaPlayer? = null

    fun play(context: Context, path: String) {
        stop()
        try {
            player = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { callback?.onPlayComplete() }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { _, _, _ -> callback?.onPlayError(); true }
                prepare()
                start()
            }
        } catch (e: Exception) {
            callback?.onPlayError()
        }
    }

    fun stop() {
        player?.run {
            try {
                // stop() throws on a player in a state that cannot stop; the exception is ignored
                // so release() still runs.
                stop()
            } catch (e: IllegalStateException) {
            }
            release()
        }
        player = null
    }
}
