/*
 * One click listener serves many unrelated screens: the constructor takes an untyped target and an
 * integer action code, and onClick picks a branch by that code, casts the target to the type the
 * branch expects and runs that screen's click behaviour. The code and target must be paired
 * correctly, because a mismatched target throws ClassCastException only when the click happens.
 * Codes 0 through 10 have their own branches, and any other value falls through to the
 * HelpActivity branch. Some branches launch coroutines in the target's lifecycleScope, so that
 * work is cancelled when the owner's lifecycle is destroyed.
 */
package app.ui2

import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.inbox.InboxLoadAction
import app.dialog3.MessageDialogFragment
import app.login.support.CallbackDialog
import app.profile.AboutActivity
import app.profile.HelpActivity
import app.renewal.fragment.OpenRecordFragment
import app.renewal.fragment.QuerySubscribeRecordAction
import app.weldemex.WeldeMexFragment
import auth.AuthActivity
import com.jywell.phonelogin.login.HwLoginFrag
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity
import data.AppSettings
import kotlinx.coroutines.launch
import subscribe.dialog.RenewalNoticeDialog

/**
 * The listener keeps a strong reference to the target for as long as a view holds this listener.
 */
class DialogClickListener(val target: Any, val actionType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                (target as BaseActionDialog).apply {
                    // The clicked view is passed on as received and may be null.
                    onActionClick(v)
                }
            }
            1 -> {
                (target as WeldeMexFragment).apply {
                    // If the fragment is not attached, activity is null and the click does
                    // nothing.
                    activity?.finish()
                }
            }
            2 -> {
                (target as MessageDialogFragment).apply {
                    // The dialog is dismissed before the cancel listener runs, and the listener
                    // receives the same view; a null dialog or listener is skipped.
                    dialog?.dismiss()
                    cancelListener?.onClick(v)
                }
            }
            3 -> {
                (target as RenewalNoticeDialog).apply {
                    dismiss()
                }
            }
            4 -> {
                (target as OpenRecordFragment).apply {
                    // Content is hidden before the subscription-record query starts, and this
                    // branch does not make it visible again itself.
                    setContentVisibility(false)
                    lifecycleScope.launch {
                        QuerySubscribeRecordAction(this@apply).invoke()
                    }
                }
            }
            5 -> {
                // Handling is delegated to HwLoginFrag's own onViewClick with the fragment and
                // view.
                HwLoginFrag.onViewClick(target as HwLoginFrag, v)
            }
            6 -> {
                (target as PhoneLoginWebClientActivity).apply {
                    finish()
                }
            }
            7 -> {
                (target as MediaPickerActivity).apply {
                    // A click toggles the folder popup: it closes the popup if it is showing and
                    // opens it otherwise, and only the opening path animates the arrow.
                    if (popup.value.isShowing) {
                        popup.value.dismiss()
                    } else {
                        viewBinding.ivArrow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_ratete_in_180))
                        // Folders are reassigned on every open. They are null while the picker
                        // fragment is missing.
                        popup.value.folders = pickerFragment?.viewModel?.value?.folders
                        // The popup is anchored below the title view with zero offsets.
                        popup.value.showAsDropDown(viewBinding.title, 0, 0, Gravity.BOTTOM)
                    }
                }
            }
            8 -> {
                (target as AuthActivity).apply {
                    finish()
                }
            }
            9 -> {
                (target as CallbackDialog).apply {
                    // The callback runs before the dismiss; with a null callback the dialog is
                    // only dismissed.
                    callback?.invoke()
                    dismiss()
                }
            }
            10 -> {
                (target as AboutActivity).apply listener@{
                    // The counter lives on the activity and fires once it exceeds 5: starting from
                    // 0, five clicks raise it to 5, and the sixth makes it 6, resets it to 0 and
                    // triggers the action, so each later trigger needs six more clicks.
                    clickCount++
                    if (clickCount > 5) {
                        clickCount = 0
                        // Outside debug mode the inbox load starts at once, while in debug mode a
                        // message dialog asks for confirmation first.
                        if (!AppSettings.isDebugMode()) {
                            lifecycleScope.launch {
                                InboxLoadAction().invoke()
                            }
                        } else {
                            MessageDialogFragment().apply {
                                setTitle(this@listener.getString(2131821562))
                                // Confirming hands the activity to OpenInboxClickListener with
                                // action code 12.
                                confirmListener = OpenInboxClickListener(this@listener, 12)
                                showIn(this@listener)
                            }
                        }
                    }
                }
            }
            else -> {
                (target as HelpActivity).apply {
                    // Every code not matched above lands here, so an unexpected code with a
                    // non-HelpActivity target throws.
                    finish()
                }
            }
        }
    }
}
