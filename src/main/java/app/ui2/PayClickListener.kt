/*
 * A code-dispatched click listener routes an integer action code to one screen's behaviour by
 * casting an untyped target, so each code must be paired with a target of the matching type. Most
 * branches act directly on the target, such as showing a confirm dialog, copying selected text,
 * forwarding to a dialog listener or closing an activity. Three branches delegate to a handler on
 * the target's class. The payment branch checks, in order, network availability, then login when
 * login is forced, then the agreement checkbox, and only then calls startPay. The fallback branch
 * opens a system settings page for this app, with a second attempt if the first launch throws.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import app.dialog3.ConfirmDialog
import app.dialog3.MessageDialogFragment
import app.dialog3.TextDialog
import app.history.DialogCancelListener
import app.history2.TextHistoryFragment
import product.SingleProductFragment
import app.profile.MineActivity
import app.weldemex.WeldeMexFragment
import app.util.AppContextHolder
import app.voice.TranslatorConfirmListener
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import com.media.picker.ui.PreviewImageMediaActivity
import com.tools.pay.ui.SubInfoActivity
import content.TranslatorFragment
import storage.DeviceUtils
import storage.StatsReporter
import subscribe.ui.DebugLog
import subscribe.ui.NetworkStateMonitor
import subscribe.ui.ServiceLocator

/**
 * The target is held strongly while the view keeps the listener, and a wrong type for the code
 * fails at click time.
 */
class PayClickListener(val target: Any, val actionType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                (target as ActionView).apply {
                    // The view is force-unwrapped here, so a null view throws
                    // NullPointerException.
                    onViewClick(v!!)
                }
            }
            1 -> {
                (target as TranslatorFragment).apply listener@{
                    // The confirm dialog appears only when the adapter exists and its item list is
                    // non-empty; a null adapter, an empty list or a missing context makes the
                    // click do nothing.
                    adapter?.items?.apply {
                        if (isNotEmpty()) {
                            context?.apply {
                                ConfirmDialog(this).apply {
                                    confirmListener = TranslatorConfirmListener(this@listener)
                                    show()
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                (target as TextHistoryFragment).apply listener@{
                    MessageDialogFragment().apply {
                        // The title comes from a string resource, and confirming routes through
                        // DialogCancelListener with code 0 and the fragment as target.
                        setTitle(this@listener.getString(2131820679))
                        confirmListener = DialogCancelListener(this@listener, 0)
                        showIn(this@listener)
                    }
                }
            }
            3 -> {
                (target as WeldeMexFragment).apply {
                    context?.apply ctx@{
                        // Text is copied only when the fragment has a context and the selection is
                        // non-empty.
                        getSelectedText().apply {
                            if (isNotEmpty()) {
                                AppContextHolder.copyText(this@ctx, this)
                            }
                        }
                    }
                }
            }
            4 -> {
                (target as TextDialog).apply {
                    // With no listener set, the click does nothing.
                    listener?.onConfirm()
                }
            }
            5 -> {
                (target as SingleProductFragment).apply {
                    val lazy = NetworkStateMonitor.instanceHolder
                    // Without network only a toast is shown, and neither reporting nor payment
                    // happens.
                    if (ServiceLocator.getInstance().isNetworkAvailable()) {
                        DebugLog.debug("XhReport", "event = pay_click")
                        // The debug line is logged on every online click, but the pay_click event
                        // is reported only when the expected and current keys match.
                        if (DeviceUtils.isEqual(StatsReporter.getExpectedKey(), StatsReporter.currentKey())) {
                            StatsReporter.report("pay_click",  null, false)
                        }
                        // When login is forced, a logged-out user is sent to the login screen and
                        // the agreement is not checked on that click.
                        if (ServiceLocator.isForceLoginPay()) {
                            //先检查登录态
                            if (UserManager.isLogin()) {
                                // Only an explicitly unselected agreement view blocks payment: if
                                // binding or agreeView is null, the comparison is null == false,
                                // which is false, so startPay runs.
                                if (binding?.agreeView?.isSelected == false) {
                                    onAgreementUnchecked()
                                } else {
                                    startPay()
                                }
                            } else {
                                //去登录
                                ALiLoginActivity.start(context)
                            }
                        } else {
                            //去支付
                            if (binding?.agreeView?.isSelected == false) {
                                // The same agreement rule applies when login is not forced,
                                // including the null case that proceeds to payment.
                                onAgreementUnchecked()
                            } else {
                                startPay()
                            }
                        }
                    } else {
                        Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            6 -> {
                // Handling is delegated to a handler on the dialog's class with the dialog and
                // view.
                AutoRenewalVipBuySuccessDialog.onCloseClick(target as AutoRenewalVipBuySuccessDialog, v)
            }
            7 -> {
                PlNoSmsFrag.onViewClick(target as PlNoSmsFrag, v)
            }
            8 -> {
                (target as PreviewImageMediaActivity).apply {
                    finish()
                }
            }
            9 -> {
                SubInfoActivity.onViewClick(target as SubInfoActivity, v)
            }
            else -> {
                (target as MineActivity).apply {
                    Intent().apply {
                        try {
                            // On Android O and above this opens the app-details settings page
                            // addressed by a package URI, and below that it uses the
                            // notification-settings action with package and uid extras.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                data = Uri.fromParts("package", packageName, null)
                            } else {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("app_package", packageName)
                                putExtra("app_uid", applicationInfo.uid)
                            }
                            // startActivity throws when no activity handles the intent, which
                            // sends control to the catch block.
                            startActivity(this)
                        } catch (e: Exception) {
                            // The same Intent object is reused, so on older versions the package
                            // and uid extras set earlier are still attached to this retry.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            data = Uri.fromParts("package", packageName, null)
                            // The retry starts only if some activity resolves the intent;
                            // otherwise the click does nothing.
                            if (resolveActivity(packageManager) != null) {
                                startActivity(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
