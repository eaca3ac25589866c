/*
 * Dispatches clicks by a type code to several targets: confirm dialogs, the product screen, the
 * renewal cancel dialog, the login and VIP agreement helpers, the translation language swap and
 * the help feedback form. The feedback branch checks its fields in a fixed order and shows only
 * the first failing message.
 */
package app.dialog3

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.language.LanguageViewModel
import app.product.MultProductFragment
import app.profile.HelpActivity
import app.renewal.dialog.CancelRenewalDialog
import app.translate.TranslateFragment
import app.util.NetworkUtils
import app.util.ToastUtils
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import com.tools.pay.ui.VipAccountDialog
import java.util.regex.Pattern

/**
 * What target must be depends on type; each branch casts it to one concrete class, so a
 * mismatched pair throws ClassCastException on click.
 */
class RouterClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Same order as ActionClickListener id 0: the dialog is dismissed first, then the
            // confirm callback runs.
            0 -> {
                val dialog = target as ConfirmDialog
                dialog.dismiss()
                dialog.confirmListener?.onConfirm()
            }
            1 -> {
                val fragment = target as MultProductFragment
                val context = fragment.context
                if (context != null) {
                    ContextCompat.startActivity(context, Intent(context, MemberNoticeActivity::class.java), null)
                }
            }
            // The confirm callback runs before the dialog is dismissed.
            2 -> {
                val dialog = target as CancelRenewalDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            3 -> PlPhoneInputFrag.onAgreeClick(target as PlPhoneInputFrag, v)
            4 -> VipAccountDialog.onAgree(target as VipAccountDialog, v)
            5 -> {
                // swap source and target language
                val fragment = target as TranslateFragment
                val languageViewModel: LanguageViewModel = fragment.viewModel
                // The target is read before either update, so the second call still receives the
                // value from before the swap. This local name shadows the target property inside
                // this branch.
                val target = languageViewModel.targetLanguage.value
                languageViewModel.updateLanguage(languageViewModel.sourceLanguage.value, true)
                languageViewModel.updateLanguage(target, false)
            }
            else -> {
                val activity = target as HelpActivity
                // Both inputs are trimmed first, so surrounding spaces count neither toward the
                // length limits nor as content.
                val content = activity.binding?.contentEdit?.text?.toString()?.trim()
                val phone = activity.binding?.phoneEdit?.text?.toString()?.trim()
                if (content.isNullOrEmpty()) {
                    ToastUtils.show(2131821611)
                } else if (content.length < 10) {
                    ToastUtils.showText(activity.resources.getString(2131821237, 10))
                } else if (content.length > 500) {
                    ToastUtils.showText(activity.resources.getString(2131821492, 500))
                } else if (activity.selectedTypes.isEmpty()) {
                    ToastUtils.show(2131821510)
                } else if (phone.isNullOrEmpty()) {
                    ToastUtils.show(2131820933)
                } else if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
                    // mainland China mobile number
                    ToastUtils.show(2131820826)
                } else if (!NetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(2131821547)
                } else {
                    ToastUtils.show(2131821550)
                    activity.finish()
                }
            }
        }
    }

}
