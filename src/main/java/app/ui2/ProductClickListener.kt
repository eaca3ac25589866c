/*
 * Another code-dispatched click listener casts an untyped target according to an integer action
 * code and runs that screen's click behaviour, so each code needs a target of the matching type.
 * Several branches finish the hosting activity, forward to a dialog or a handler on the target's
 * class, or launch a screen. Others change the target's own state: one resets a selection mode,
 * another toggles an agreement checkbox and enables the confirm button to match. Login and
 * document loading are started here, with the document load running in the activity's
 * lifecycleScope.
 */
package app.ui2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog3.TextDialog
import app.document.ui.DocumentLoadAction
import app.history2.TextHistoryFragment
import login2.AliLoginCallback
import login2.AliLoginDialog
import product.SingleProductFragment
import app.profile.AgreementActivity
import app.weldemex.WeldeMexFragment
import auth.AuthActivity
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.tools.pay.PaySdk
import content.TranslatorFragment
import kotlinx.coroutines.launch
import subscribe.ui.DebugLog
import subscribe.ui.LoginInflateLambda
import vip.VipActivity

class ProductClickListener(val target: Any, val actionType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                (target as ActionView).apply {
                    // Force-unwrapping the view means a null view throws NullPointerException.
                    onViewClick(v!!)
                }
            }
            1 -> {
                (target as TranslatorFragment).apply {
                    // Any exception from finishing the activity is swallowed, and a detached
                    // fragment does nothing.
                    try {
                        activity?.finish()
                    } catch (e: Exception) {}
                }
            }
            2 -> {
                (target as TextHistoryFragment).apply {
                    finish()
                }
            }
            3 -> {
                (target as WeldeMexFragment).apply {
                    // Selection state is cleared before mode is set to 1 and before
                    // updateUiForMode runs, so the refresh sees no selected entities and every
                    // adapter item unmarked.
                    entities.clear()
                    adapter.items.forEach {
                        it.isSelect = false
                    }
                    mode = 1
                    updateUiForMode()
                }
            }
            4 -> {
                (target as SubFeatureFragment).apply {
                    val curContext = context
                    // A detached fragment has no context, and then the renewal manager is not
                    // launched.
                    if (curContext != null) {
                        RenewalManagerActivity.launch(curContext)
                    }
                }
            }
            5 -> {
                (target as TextDialog).apply {
                    listener?.onCancel()
                }
            }
            6 -> {
                (target as ALiLoginActivity).apply listener@{
                    // With the agreement unchecked, a dialog is shown whose dismiss callback is
                    // LoginInflateLambda with code 0; with it checked, Alipay login starts with a
                    // callback that holds this activity.
                    if (!binding.cbAgreement.isChecked) {
                        AliLoginDialog(this).apply {
                            dismissCallback = LoginInflateLambda(this@listener, 0)
                            show()
                        }
                    } else {
                        DebugLog.log("ALiLoginActivity", "call login method")
                        PaySdk.loginAlipay(this, AliLoginCallback(this@listener))
                    }
                }
            }
            7 -> {
                (target as SingleProductFragment).apply {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    requireActivity().finish()
                }
            }
            8 -> {
                AutoRenewalVipBuySuccessDialog.onConfirmClick(target as AutoRenewalVipBuySuccessDialog, v)
            }
            9 -> {
                (target as AuthActivity).apply {
                    lifecycleScope.launch {
                        DocumentLoadAction(this@apply).invoke()
                    }
                }
            }
            10 -> {
                (target as AgreementActivity).apply {
                    binding?.ivCheck?.let {
                        // A null selection state counts as false, so the first toggle selects the
                        // check; if ivCheck is null the block is skipped.
                        it.isSelected = !(binding?.ivCheck?.isSelected ?: false)
                    }
                    binding?.let {
                        // Confirm is enabled only while the check is selected, and a null ivCheck
                        // leaves it disabled.
                        it.btnConfirm?.isEnabled = it.ivCheck?.isSelected == true
                    }
                }
            }
            else -> {
                (target as VipActivity).apply {
                    finish()
                }
            }
        }
    }
}
