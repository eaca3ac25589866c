package app.login.support

import android.content.Context
import android.content.SharedPreferences
import app.util.AppContextHolder

/** The login part's preference file (the device id, key_udid). */
class DevicePreferences private constructor() {
    val preferences: SharedPreferences by lazy {
        AppContextHolder.getContext().getSharedPreferences("device_info", Context.MODE_PRIVATE)
    }

    companion object {
        val instance by lazy { DevicePreferences() }
    }
}
