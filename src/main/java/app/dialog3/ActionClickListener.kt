/*
 * Routes a view click to one of several screens by an id fixed at construction, so one listener
 * class serves dialogs, fragments and activities. onClick casts target to the class tied to that
 * id and either runs the logic inline or calls a static helper on that class. The largest branch
 * handles the product purchase click: it checks the selection and network, records a pay_click
 * event, notifies the subscription callback, and then either asks for the agreement or starts
 * payment.
 */
package app.dialog3

import android.view.View
import android.widget.Toast
import app.agreement.AgreementDialog
import app.login.support.LoginSupportDialog
import app.login.support.PhoneLoginSupport
import app.product.MultProductFragment
import app.renewal.dialog.CancelRenewalDialog
import app.renewal.fragment.RenewalFragment
import com.base.subscribe.R
import com.`fun`.report.sdk.AppUpgradeActivity
import com.jywell.phonelogin.login.HwLoginFrag
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import com.media.picker.ui.MediaPickerActivity
import com.tools.pay.ui.VipAccountDialog
import storage.DeviceUtils
import storage.StatsReporter
import subscribe.dialog.RenewalNoticeDialog
import subscribe.ui.DebugLog
import subscribe.ui.LaunchScopeLambda
import subscribe.ui.NetworkStateMonitor
import subscribe.ui.PayCheckedAction

/**
 * id selects both the action and the class target must be; a wrong pairing throws
 * ClassCastException.
 */
class ActionClickListener(val target: Any, val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids 0 through 8 each pick a branch; every other id, negative ones included, ends in the
        // final branch, which dismisses a LoginSupportDialog.
        when (id) {
            // The dialog is dismissed first, and then the confirm listener gets the original click
            // view.
            0 -> {
                val dialog = target as MessageDialogFragment
                dialog.dialog?.dismiss()
                dialog.confirmListener?.onClick(v)
            }
            // The order is reversed here: the callback runs while the dialog is still shown, and
            // then the dialog is dismissed.
            1 -> {
                val dialog = target as RenewalNoticeDialog
                dialog.callback?.invoke()
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as MultProductFragment
                val payType = fragment.selectedPayType()
                val entity = fragment.viewModel.selectedProduct()
                if (entity != null) {
                    if (!NetworkStateMonitor.getInstance().isNetworkAvailable()) {
                        Toast.makeText(fragment.context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
                    } else {
                        DebugLog.d("XhReport", "event = pay_click")
                        // The pay_click event is sent only when DeviceUtils.matches accepts the
                        // main and current process names; the debug log above is written either
                        // way.
                        if (DeviceUtils.matches(StatsReporter.getMainProcess(), StatsReporter.currentProcess())) {
                            StatsReporter.report("pay_click", null, false)
                        }
                        // The subscription callback is told of the click before the agreement
                        // check, so it fires even when payment is then held back for the agreement
                        // dialog.
                        fragment.subCallback?.clickPay(fragment.paySource, entity.createRealPayProductEntity(payType))
                        // subscription products need the agreement to be accepted before paying
                        if (entity.isSubProduct() && !fragment.binding.agreementCheck.isChecked) {
                            val shownDialog = fragment.agreementDialog
                            // A dialog that is already showing is left alone. Otherwise a new one
                            // is built for the current selection and replaces the stored one. If
                            // the context is gone, a stored hidden dialog is shown as it is, and
                            // nothing happens when none is stored.
                            if (shownDialog == null || !shownDialog.isShowing) {
                                val selected = fragment.viewModel.selectedProduct()
                                if (selected != null) {
                                    val context = fragment.context
                                    if (context != null) {
                                        val agreementDialog = AgreementDialog(context, selected, PayCheckedAction(fragment, selected))
                                        agreementDialog.purchaseListener = fragment.purchaseListener
                                        fragment.agreementDialog = agreementDialog
                                    }
                                }
                                fragment.agreementDialog?.show()
                            }
                        } else {
                            fragment.startPay(entity, payType)
                        }
                    }
                } else {
                    DebugLog.e("MultProductFragment", "select skuDetail is null")
                }
            }
            3 -> {
                val fragment = target as RenewalFragment
                val text = fragment.binding?.renewalButton?.text
                // The click only acts when the button text equals the cancel auto renewal string;
                // with any other label it does nothing.
                if (text == fragment.getString(R.string.str_cancel_auto_renewal)) {
                    CancelRenewalDialog(fragment.requireContext(), LaunchScopeLambda(fragment)).show()
                }
            }
            4 -> (target as AppUpgradeActivity).finish()
            5 -> HwLoginFrag.switchPhoneLogin(target as HwLoginFrag, v)
            6 -> PlPhoneInputFrag.sendSms(target as PhoneLoginSupport, v)
            7 -> (target as MediaPickerActivity).finish()
            8 -> VipAccountDialog.launch(target as VipAccountDialog, v)
            else -> {
                (target as LoginSupportDialog).dismiss()
            }
        }
    }

}
