/*
 * Runs the action only when more than intervalMillis have passed since the last accepted click.
 * That time is kept in the view's own tag, so each view is debounced separately.
 */
package app.util

import android.os.SystemClock
import android.view.View
import com.evtalix.translator.R

class DebounceClickListener(
    val intervalMillis: Long,
    val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = SystemClock.uptimeMillis()
        val lastClickTime = view.getTag(R.id.last_click_time) as? Long ?: 0L
        
        // With an interval of 500 and the last accepted click at 1000, a click at 1400 is dropped
        // and one at 1501 runs. Dropped clicks do not move the stored time.
        if (currentTime - lastClickTime > intervalMillis) {
            view.setTag(R.id.last_click_time, currentTime)
            action(view)
        }
    }
}
