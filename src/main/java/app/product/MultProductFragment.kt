package app.product

import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.agreement.AgreementDialog
import com.base.subscribe.bean.ProductEntity

/**
 * The multi-product purchase page (the subscribe module's): its pay button is ActionClickListener
 * code 2.
 */
class MultProductFragment : Fragment() {
    class ProductViewModel : ViewModel() {
        var products: List<ProductEntity> = emptyList()
        var selectedIndex = -1

        fun selectedProduct(): ProductEntity? = products.getOrNull(selectedIndex)
    }

    interface SubCallback {
        fun clickPay(paySource: String, product: ProductEntity)
    }

    class Binding(val agreementCheck: CheckBox)

    lateinit var binding: Binding
    val viewModel: ProductViewModel by viewModels()
    var subCallback: SubCallback? = null
    var paySource = ""
    var payChannel = 0
    var agreementDialog: AgreementDialog? = null
    var purchaseListener: (() -> Unit)? = null
    var paid: ProductEntity? = null

    fun selectedPayType(): Int = payChannel

    /** The index of the chosen product in the list. */
    fun selectedPosition(): Int = viewModel.selectedIndex

    /** Shows [product] as the choice at [position]. */
    fun refreshProduct(product: ProductEntity, position: Int) {
        viewModel.selectedIndex = position
    }

    fun startPay(product: ProductEntity, payType: Int) {
        paid = product.createRealPayProductEntity(payType)
    }
}
