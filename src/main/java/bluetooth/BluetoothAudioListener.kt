package bluetooth

/** Told when a Bluetooth headset's voice link (SCO) comes up and when the headset goes. */
interface BluetoothAudioListener {
    fun onBluetoothAudioConnected()

    fun onBluetoothAudioDisconnected()
}
