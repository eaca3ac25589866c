/*
 * Drops clicks on the same view that arrive within 500 ms of the last accepted one.
 */
package subscribe.ui

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

/**
 * 防抖的 View 点击监听器：500 毫秒内的连续点击直接丢弃，
 * 通过 R.id.sub_click_timestamp tag 记录上次点击时间，防快速双击/连点重复触发。
 * 实际业务逻辑以 `action` lambda 注入。
 */
internal class DebouncedClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {

    private val intervalMs: Long = 500L

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        val lastClick = v.getTag(R.id.sub_click_timestamp) as? Long ?: 0L
        // The timestamp is stored per view, and a missing tag counts as 0. If the last accepted
        // click was at 1000 ms, a click at 1400 is dropped without resetting the window, and a
        // click at 1501 passes.
        if (now - lastClick > intervalMs) {
            v.setTag(R.id.sub_click_timestamp, now)
            action(v)
        }
    }
}
