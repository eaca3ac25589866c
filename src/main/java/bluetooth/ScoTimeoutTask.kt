package bluetooth

import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * Opens the voice link (SCO) to a connected headset, so that the microphone audio comes from it,
 * and waits for the link; the link coming up cancels the wait. If the link is not up within
 * [TIMEOUT_MS], the audio goes back to the phone.
 */
class ScoTimeoutTask(private val controller: BluetoothAudioController) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        handler.removeCallbacks(this)
        val am = controller.audioManager
        // A failing start is swallowed like the stop in BluetoothReceiver; the timeout gives up.
        try {
            am.startBluetoothSco()
        } catch (_: Throwable) {
        }
        am.isBluetoothScoOn = true
        controller.audioRouted = true
        handler.postDelayed(this, TIMEOUT_MS)
    }

    /** Stops waiting; the link, if up, stays. */
    fun cancel() {
        handler.removeCallbacks(this)
    }

    override fun run() {
        val am = controller.audioManager
        try {
            am.stopBluetoothSco()
        } catch (_: Throwable) {
        }
        am.isBluetoothScoOn = false
        controller.audioRouted = false
        am.mode = AudioManager.MODE_NORMAL
    }

    companion object {
        const val TIMEOUT_MS = 5000L
    }
}
