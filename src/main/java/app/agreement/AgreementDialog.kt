package app.agreement

import android.content.Context
import agreement.AgreementView
import com.base.subscribe.bean.ProductEntity

/**
 * Asks to accept the subscription agreement of [product] before paying; accepting runs [onAgree].
 */
class AgreementDialog(context: Context, product: ProductEntity, onAgree: () -> Unit) : AgreementView(context, product, onAgree) {
    var purchaseListener: (() -> Unit)? = null
}
