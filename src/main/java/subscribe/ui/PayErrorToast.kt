/*
 * Payment-failure callback that shows a short toast: error code -2 shows the pay-cancel string,
 * and any other code shows the pay-error string; the SKU and detail text are not used.
 */
package subscribe.ui

import android.widget.Toast
import com.base.subscribe.R
import com.tools.pay.entity.Sku
import product.SingleProductFragment

class PayErrorToast(private val fragment : SingleProductFragment) : Function3<Sku,Int ,String , Unit> {

     override fun invoke(p1: Sku, errorCode: Int, detail: String) {
        Toast.makeText(
                fragment.context,
                if (errorCode == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error,
                Toast.LENGTH_SHORT
        ).show()
    }
}
