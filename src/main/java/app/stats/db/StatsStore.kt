package app.stats.db

import android.content.Context
import android.content.SharedPreferences

/** Strings kept in the app's stats preferences; [of] opens them before any read or write. */
object StatsStore {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun of(context: Context): StatsStore = apply { prefs = context.getSharedPreferences("stats_store", Context.MODE_PRIVATE) }

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
