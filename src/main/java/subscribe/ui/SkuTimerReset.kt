/*
 * Restarts the countdown for the tag string it receives by saving the current time as its start.
 */
package subscribe.ui

import com.base.subscribe.manager.ProductDownTimeManager

object SkuTimerReset : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val tag = arg as String
        ProductDownTimeManager.saveStartTime(tag, System.currentTimeMillis())
    }
}
