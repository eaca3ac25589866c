package subscribe

import android.app.Application
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import org.robolectric.RuntimeEnvironment
import subscribe.ui.ServiceLocator

/** What SubInitManager.init sets up for the module, and a fresh pay server per test. */
object SubscribeTestBase {
    val year = Sku("vip_year", "Annual VIP", skuType = 1, payChannel = 0, subscribePrice = 19900, days = 365, defaultSelected = true)
    val yearWx = year.copy(payChannel = 1)
    val forever = Sku("vip_forever", "Lifetime VIP", skuType = 2, payChannel = 0, subscribePrice = 39900, days = -1)

    fun start(vararg skus: Sku): Application {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.application = app
        PaySdk.reset()
        PaySdk.skus.addAll(skus)
        UserManager.updateUserInfo(null) {}
        return app
    }
}
