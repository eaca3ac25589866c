/*
 * A subscription agreement dialog. On construction it reads the two agreement addresses from the
 * theme. onCreate inflates the layout, binds the message and buttons, then asks the pay SDK for
 * the product's shown price with a callback that holds this dialog. Agree closes the dialog and
 * then runs onAgree; cancel only closes it.
 */
package agreement

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import subscribe.ui.AutoRenewalNoticeAction

/**
 * 协议确认弹窗：展示自动续费说明（价格、周期与两个协议链接），同意后执行 onAgree（勾选协议并支付）
 */
open class AgreementView(
    context: Context,
    val product: ProductEntity,
    private val onAgree: () -> Unit,
) : AppCompatDialog(context, R.style.SubDialogStyle) {

    class AgreementBinding(
        val rootLayout: View,
        val messageView: AppCompatTextView,
        val agreeButton: AppCompatTextView,
        val cancelButton: AppCompatTextView,
    ) : ViewBinding {
        override fun getRoot(): View = rootLayout
    }

    /**
     * Assigned in onCreate, so reading it before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AgreementBinding
    var sourceTag: String? = null
    val linkColor: Int = ContextCompat.getColor(context, R.color.sub_link)

    /** VIP service agreement address. */
    val protocolUrl: String

    /** Auto-renewal agreement address. */
    val url: String

    init {
        val attr = getContext().obtainStyledAttributes(R.styleable.SubscribeTheme)
        // A missing theme attribute leaves the address empty rather than null.
        protocolUrl = attr.getString(R.styleable.SubscribeTheme_vipServiceUrl) ?: ""
        url = attr.getString(R.styleable.SubscribeTheme_renewalProtocolUrl) ?: ""
        // The typed array must be recycled once both strings are read.
        attr.recycle()
    }

    fun getString(resId: Int): String = context.getString(resId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.dialog_sub_agreement, null)
        binding = AgreementBinding(
            root,
            root.findViewById<AppCompatTextView>(R.id.sub_agreement_message)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_agreement_agree)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_agreement_cancel)!!,
        )
        setContentView(root)
        // This is requested after binding and the content view are set, so a callback that reaches
        // the views through this dialog finds them in place.
        PaySdkManager.getShowPrice(product.sku, AutoRenewalNoticeAction(this, 0))
        binding.agreeButton.setOnClickListener {
            // Dismissing first means onAgree runs with the dialog already closed.
            dismiss()
            onAgree()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
