/*
 * Handles the pay button of the retention dialog. With the agreement box ticked, it may report
 * pay_click and then pays with the sku's channel. Otherwise it builds and shows an agreement
 * dialog, unless one is already showing.
 */
package subscribe.ui

import android.view.View
import agreement.AgreementView
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import storage.DeviceUtils
import storage.StatsReporter

/**
 * VIP 挽留弹窗支付按钮点击。
 * 未勾选协议时弹出协议确认框，勾选则上报点击并直接拉起支付。
 */
internal class PayClickLambda(
    private val dialog: VipExitDetainmentDialog,
    private val entity: ProductEntity
) : (View) -> Unit {

    override fun invoke(v: View) {
        if (dialog.binding.agreeCheckBox.isChecked) {
            val channel = entity.sku.payChannel
            AppLogger.debug("XhReport", "event = pay_click")
            // pay_click is reported only while the current key still matches
            // StatsReporter.expectedKey.
            if (DeviceUtils.isEqual(StatsReporter.getExpectedKey(), StatsReporter.currentKey())) {
                StatsReporter.report("pay_click", null, false)
            }
            // Pays with the channel stored on this lambda's entity, not the dialog's
            // productEntity.
            dialog.pay(entity, channel)
        } else if (dialog.payDialog?.isShowing != true) {
            val product = dialog.productEntity
            if (product != null) {
                // Creation needs both a non-null productEntity and an attached context. Otherwise
                // the previous payDialog, if any, is kept.
                dialog.context?.let { ctx ->
                    dialog.payDialog = AgreementView(
                        ctx, product,
                        DetainmentPayAction(dialog, product)
                    ).apply {
                        sourceTag = dialog.sourceTag
                    }
                }
            }
            // Runs even when creation was skipped. It re-shows an earlier agreement dialog, or
            // does nothing if there is none.
            dialog.payDialog?.show()
        }
    }
}
