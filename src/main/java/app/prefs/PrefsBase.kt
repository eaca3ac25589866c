package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util.AppContextHolder

/**
 * A SharedPreferences file of the app, named by [getSpName], opened on first use in the
 * application's context.
 */
abstract class PrefsBase {
    abstract fun getSpName(): String

    val prefs: SharedPreferences by lazy {
        AppContextHolder.context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE)
    }

    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
