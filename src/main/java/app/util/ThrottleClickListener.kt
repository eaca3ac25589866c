/*
 * Throttles clicks per view by keeping, in the shared ConcurrentCache map, the earliest time each
 * view may fire again. onClick validates the interval and prunes expired entries once the map is
 * large. It then either runs the subclass's handler and pushes that deadline forward by
 * intervalMillis, or drops the click. The handler comes from the subclass, which must also
 * implement ViewClickAction.
 */
package app.util

import android.view.View

abstract class ThrottleClickListener(val intervalMillis: Long) : View.OnClickListener {
    val useGlobalGate = false

    override fun onClick(view: View) {
        if (useGlobalGate) {
            // one gate shared by all instances
            if (clickEnabled) {
                clickEnabled = false
                view.postDelayed(enableRunnable, intervalMillis)
                onClick.invoke(view)
            }
            return
        }
        // The view's hashCode becomes the key, so any two views with equal hash codes share one
        // throttle window.
        val key: String = view.hashCode().toString()
        if (android.text.TextUtils.isEmpty(key)) {
            throw java.lang.IllegalArgumentException("The key is null.")
        }
        // A negative interval throws before anything is recorded in the map.
        if (intervalMillis < 0) {
            throw java.lang.IllegalArgumentException("The duration is less than 0.")
        }
        val currentTime: Long = android.os.SystemClock.elapsedRealtime()
        // Once the map holds 64 or more entries, every entry whose deadline has passed is removed
        // before the lookup, so the map does not grow without bound.
        if (app.util.ConcurrentCache.cache.size >= 64) {
            val iterator: MutableIterator<Map.Entry<String, Long>> = app.util.ConcurrentCache.cache.entries.iterator()
            while (iterator.hasNext()) {
                if (currentTime >= iterator.next().value) {
                    iterator.remove()
                }
            }
        }
        var invoke = true
        val time: Long? = app.util.ConcurrentCache.cache[key]
        if (time != null) {
            // Each stored value is the next allowed time. With an interval of 800, a click at
            // 10000 stores 10800. A click at 10500 is then dropped without moving that deadline,
            // and one at 10800 runs and stores 11600.
            if (currentTime >= time) {
                app.util.ConcurrentCache.cache[key] = currentTime + intervalMillis
            } else {
                invoke = false
            }
        } else {
            app.util.ConcurrentCache.cache[key] = currentTime + intervalMillis
        }
        if (invoke) {
            onClick.invoke(view)
        }
    }

    /**
     * The cast runs only when a click is accepted. A subclass that does not also implement
     * ViewClickAction throws ClassCastException at that point.
     */
    private val onClick: (View) -> Unit
        get() = (this as app.util.ViewClickAction).onClick

    companion object {
        val enableRunnable = EventUploadTask(0)
        @JvmField
        var clickEnabled = true
    }
}
