/*
 * Holds the state that BluetoothReceiver reads and writes: the audio manager, a timeout task,
 * three flags and the listener, plus the reset used when headset audio ends.
 */
package bluetooth

import android.content.Context
import android.media.AudioManager
import com.youdao.ydasr.AsrManager

class BluetoothAudioController(val context: Context, listener: AsrManager.O0) {
    val listener: BluetoothAudioListener = listener
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val timeoutTask = ScoTimeoutTask(this)
    val receiver = BluetoothReceiver(this)

    var headsetConnected = false
    var audioRouted = false
    var scoActive = false

    /**
     * Cancels the timeout task only if a headset is flagged connected, and always resets the audio
     * mode to normal.
     */
    fun stopSco() {
        if (headsetConnected) {
            headsetConnected = false
            timeoutTask.cancel()
        }
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
