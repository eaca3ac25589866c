/*
 * Fills the renewal fragment's views from a SubscribeInfo: the pay channel name, the formatted
 * price, the next renewal time and the renewal button label. A null info leaves every view
 * untouched, and each null field is skipped.
 */
package subscribe.ui

import app.renewal.fragment.RenewalFragment
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo

class SubscribeInfoBinder(
    private val host: RenewalFragment
) : (SubscribeInfo?, Any?) -> Unit {
    /**
     * The second argument must be a Number or the cast throws before anything is bound; its value
     * is not used afterwards.
     */
    override fun invoke(subscribeInfo: SubscribeInfo?, scrollY: Any?) {
        (scrollY as Number).toInt()
        subscribeInfo?.let { info ->
            val binding = host.binding
            binding?.badgeView?.alpha = 1f
            binding?.badgeView?.alpha = 1f

            // lastIndex becomes -1 when no pay channel is known.
            host.lastIndex = info.payChannel ?: -1
            info.payChannel?.let { binding?.payWayView?.text = PaySdk.channelName(it) }
            // amount and nextTime must parse as whole numbers, or toLong throws
            // NumberFormatException; nextTime is read as epoch milliseconds.
            info.amount?.let { priceStr ->
                val price = priceStr.toLong()
                binding?.priceView?.text = ServiceLocator.formatPrice(price.toString())
            }
            info.nextTime?.let { timeStr ->
                val nextTime = timeStr.toLong()
                binding?.nextTimeView?.text =
                    DateFormatUtils.formatDate(nextTime, "yyyy.MM.dd HH:mm")
            }
            binding?.renewalButton?.setText(if (info.renewalStatus == 1) R.string.str_cancel_auto_renewal else R.string.str_close)
        }
    }
}
