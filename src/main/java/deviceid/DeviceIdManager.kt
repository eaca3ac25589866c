package deviceid

/** Where a device id lookup reports to. */
object DeviceIdManager {
    fun interface Callback {
        /** [deviceId] is null when the device offers no id or reading it failed. */
        fun onResult(supported: Boolean, deviceId: String?)
    }
}
