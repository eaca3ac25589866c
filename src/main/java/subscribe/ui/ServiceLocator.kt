package subscribe.ui

import android.app.Application
import android.content.Context
import android.view.View
import com.base.subscribe.SubConfig
import java.math.BigDecimal

/**
 * 订阅模块的全局入口：Application（由 SubInitManager.init 设置）、网络状态、价格格式与最近一次支付
 */
object ServiceLocator {
    lateinit var application: Application

    /** The module's configuration, as the host app gives it at start; null until then. */
    var subConfig: SubConfig? = null

    /** Whether paying needs a login first: yes unless the configuration says otherwise. */
    fun isForceLoginPay(): Boolean = subConfig?.isForceLoginPay != false

    val appContext: Context
        get() = application.applicationContext

    /** Pay channel of the payment started last, -1 before any. */
    var payChannel: Int = -1
        private set

    /** Pay channel of the payment confirmed last, -1 before any. */
    var paidChannel: Int = -1
        private set

    @JvmStatic
    fun getInstance(): NetworkStateMonitor = NetworkStateMonitor.getInstance()

    fun setPayChannel(channel: Int) {
        payChannel = channel
    }

    fun markPaid(channel: Int) {
        paidChannel = channel
    }

    fun dpToPx(dp: Int): Int = (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The price string is in hundredths, e.g. "1999" gives "19.99" and "100" gives "1". An empty
     * string gives "".
     */
    fun formatPrice(price: String?): String {
        if (price.isNullOrEmpty()) return ""
        return BigDecimal.valueOf(price.toLong()).divide(BigDecimal(100)).toPlainString()
    }

    fun setClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
