package com.base.subscribe.manager

import android.content.Context
import android.content.SharedPreferences
import subscribe.ui.ServiceLocator

/**
 * 限时商品倒计时：按 sku 特征值记录倒计时开始时间（prefs product_count_down_time_sp）
 */
object ProductDownTimeManager {
    private const val HOUR = 3600000L

    private val prefs: SharedPreferences
        get() = ServiceLocator.appContext.getSharedPreferences("product_count_down_time_sp", Context.MODE_PRIVATE)

    /** Records the start of the countdown for tag, unless it already started. */
    fun saveStartTime(tag: String, time: Long) {
        if (!prefs.contains(tag)) {
            prefs.edit().putLong(tag, time).apply()
        }
    }

    /** Forgets the start, so the next save starts the countdown again. */
    fun resetStartTime(tag: String) {
        prefs.edit().remove(tag).apply()
    }

    /** -1 when the countdown for tag has not started. */
    fun getStartTime(tag: String): Long = prefs.getLong(tag, -1L)

    /** Whether interval hours have passed since the countdown of tag started. */
    fun isTimeEnd(tag: String, interval: Int): Boolean {
        val start = getStartTime(tag)
        return start != -1L && System.currentTimeMillis() - start >= interval * HOUR
    }

    /** Milliseconds left of the countdown of tag, 0 once it ended. */
    fun remaining(tag: String, interval: Int): Long {
        val start = getStartTime(tag)
        if (start == -1L) return interval * HOUR
        return (start + interval * HOUR - System.currentTimeMillis()).coerceAtLeast(0L)
    }
}
