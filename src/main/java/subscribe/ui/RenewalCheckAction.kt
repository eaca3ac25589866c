/*
 * Marks the renewal box in the helper's root view, then pays through helper.handlePay with the
 * stored product and position. A CheckBox is checked and any other view is selected; if the view
 * or root is missing, the mark is skipped but payment still starts.
 */
package subscribe.ui

import android.view.View
import android.widget.CheckBox
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper

class RenewalCheckAction(private val helper: SubBaseHelper, private val product: ProductEntity,private val position :Int) : () -> Unit {
    override fun invoke() {
        val cb = helper.rootView?.findViewById<View>(R.id.sub_renewal_check_box)
        when (cb) {
            is CheckBox -> {
                cb.isChecked = true
            }
            else -> {
                cb?.isSelected = true
            }
        }
        helper.handlePay(product, position)
    }

}
