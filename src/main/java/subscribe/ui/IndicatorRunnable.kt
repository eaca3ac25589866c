/*
 * Runnable that refreshes a banner indicator once. Kind 0 returns early and other kinds fall
 * through, but each path makes exactly one refresh call.
 */
package subscribe.ui

import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

class IndicatorRunnable(
    private val indicator: BaseBannerIndicator,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                indicator.refresh()
                return
            }

            else -> {}
        }

        indicator.refresh()
    }
}
