package app.agreement

import android.app.Dialog
import android.content.Context
import com.base.subscribe.bean.ProductEntity

/**
 * Asks to accept the subscription agreement of [product] before paying; accepting runs [onAgree].
 */
class AgreementDialog(context: Context, val product: ProductEntity, val onAgree: () -> Unit) : Dialog(context) {
    var purchaseListener: (() -> Unit)? = null
}
