/*
 * Payment-failure callback that shows the cancel-or-error toast (code -2 selects the cancel
 * string). It then calls PaySdkManager.getShowPrice with a NoOpStringConsumer and reports the
 * failure to the fragment's subCallback, if one is set.
 */
package subscribe.ui

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku
import app.product.MultProductFragment

class PayFailureCallback(val position: Int, val product: ProductEntity, val fragment: MultProductFragment, private val sku: Sku) : Function3<Sku, Int, String, Unit> {
    override fun invoke(sku: Sku, i: Int, msg: String) {
        Toast.makeText(fragment.context, if (i == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
        // this.sku is the constructor's SKU, not the sku passed to invoke.
        PaySdkManager.getShowPrice(this.sku, NoOpStringConsumer())
        if (fragment.subCallback != null) {
            fragment.subCallback!!.payFailed(fragment.paySource, product.createRealPayProductEntity(position), i, msg)
        }
    }

}
