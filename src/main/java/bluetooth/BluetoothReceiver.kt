/*
 * Turns system Bluetooth broadcasts into changes on a BluetoothAudioController and calls to its
 * listener. An ACL connect from a hands-free, headphone or wearable-headset device switches the
 * audio mode to in-communication, sets headsetConnected and starts the controller's timeout task.
 * SCO state updates report audio connected or disconnected to the listener. The receiver keeps no
 * state of its own; every flag it checks or sets lives on the controller.
 */
package bluetooth

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class BluetoothReceiver(private val controller: BluetoothAudioController) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                // The device extra is asserted non-null, so a connect broadcast without it throws
                // here.
                val connectedHeadset: BluetoothDevice =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!

                val bluetoothClass = connectedHeadset.bluetoothClass
                // A device with no class yields null and, like any class not listed, matches no
                // branch, so nothing changes.
                when (bluetoothClass?.deviceClass) {
                    BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE,
                    BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES,
                    BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                    -> {
                        controller.audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        controller.headsetConnected = true
                        controller.timeoutTask.start()
                    }
                }
            }

            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                // -1 is the default when the state extra is absent; it matches neither branch, so
                // such an intent is ignored.
                when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                        // When scoActive is set, the connected event first runs stopSco and clears
                        // the flag; the listener hears audio connected in both cases.
                        if (controller.scoActive) {
                            controller.stopSco()
                            controller.scoActive = false
                        }
                        controller.listener.onBluetoothAudioConnected()
                    }

                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                        // The disconnect is acted on only while scoActive is false.
                        if (!controller.scoActive) {
                            val am = controller.audioManager
                            if (am.isBluetoothScoOn) {
                                // Any throwable from stopBluetoothSco is swallowed so the listener
                                // below is still told about the disconnect.
                                try {
                                    am.stopBluetoothSco()
                                } catch (_: Throwable) {
                                }
                            }
                            controller.listener.onBluetoothAudioDisconnected()
                        }
                    }
                }
            }

            // An ACL disconnect of one of the three headset classes above resets the audio mode and
            // notifies the listener, whatever the SCO state. Any other device is ignored.
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                when (intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?.bluetoothClass?.deviceClass) {
                    BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE,
                    BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES,
                    BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                    -> {
                        controller.stopSco()
                        controller.listener.onBluetoothAudioDisconnected()
                    }
                }
            }
        }
    }
}
