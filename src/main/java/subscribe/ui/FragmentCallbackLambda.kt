/*
 * Runs one of two fragment actions, chosen by kind. Kind 0 marks the Lottie image selected before
 * refreshing. Any other kind reports a cancelled payment and then finishes the host activity.
 */
package subscribe.ui

import androidx.fragment.app.Fragment
import app.product.MultProductFragment
import product.SingleProductFragment

/**
 * Fragment 内若干单 lambda：
 *  - kind=0：[SingleProductFragment] 选中图片并调用 refresh()；
 *  - 其它：[MultProductFragment] 取消支付（回调 payFailed(4000)）并关闭页面。
 */
internal class FragmentCallbackLambda(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val productFragment = fragment as SingleProductFragment
                productFragment.lottieBinding?.imageView?.isSelected = true
                productFragment.refresh()
            }
            else -> onCancelOrder(fragment as MultProductFragment)
        }
    }

    /** 取消订单入口：回调 payFailed(4000) 并关闭页面。 */
    private fun onCancelOrder(fragment: MultProductFragment) {
        // Reports failure with code 4000, message "cancel" and no product entity. This happens
        // before finish, so the callback still sees a live activity.
        fragment.subCallback?.payFailed(fragment.paySource, null, 4000, "cancel")
        fragment.activity?.finish()
    }
}
