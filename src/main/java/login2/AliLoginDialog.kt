/*
 * Shows a modal consent dialog on the Ali login page whose body names the app and links the user
 * protocol and privacy policy. onCreate inflates the layout, checks the three required text views,
 * reads the app name and two URLs from the theme, then builds a spannable body with clickable
 * spans on the two bracketed titles. Two other views get click handlers built with this dialog and
 * 4. show() does nothing when the host activity is finishing or destroyed.
 */
package login2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.history.DialogCancelListener
import app.voice.ClickHandler
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import subscribe.ui.AgreementClickListener
import subscribe.ui.PromptBinding
import subscribe.ui.VipServiceOrUserProtocolClickListener

class AliLoginDialog(context: ALiLoginActivity) : Dialog(context, R.style.CustomDialog) {
    /**
     * These three stay empty until onCreate fills them from the theme.
     */
    var appName = ""
    var privacyUrl = ""
    var userProtocolUrl = ""
    var dismissCallback: (() -> Any)? = null

    lateinit var viewBinding: PromptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.dialog_login_alter, null, false)
        // Each required child is looked up by ID, and a missing one throws a NullPointerException
        // naming the resource, so the layout and these IDs must stay in step.
        val agreeLogin: AppCompatTextView = ViewBindings.findChildViewById(root, R.id.tv_agree_login)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_agree_login)
            )
        val cancel: AppCompatTextView = ViewBindings.findChildViewById(root, R.id.tv_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_cancel)
            )
        val loginInfo: AppCompatTextView = ViewBindings.findChildViewById(root, R.id.tv_login_dialog_info)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_login_dialog_info)
            )
        // The inflated root must be a FrameLayout or this cast throws.
        viewBinding = PromptBinding(root as FrameLayout, agreeLogin, cancel, loginInfo)
        setContentView(viewBinding.rootLayout)

        // Attributes absent from the host page's theme fall back to empty strings. The typed
        // array is recycled once all three are read.
        val attr = context.theme.obtainStyledAttributes(R.styleable.SubscribeTheme)
        appName = attr.getString(R.styleable.SubscribeTheme_appName) ?: ""
        privacyUrl = attr.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        userProtocolUrl = attr.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        attr.recycle()
        setCanceledOnTouchOutside(false)

        val privacyPolicy = "《" + context.getString(R.string.str_privacy_policy) + "》"
        val userProtocol = "《" + context.getString(R.string.str_user_protocol) + "》"
        // The format string takes the app name, the user protocol title and the privacy title in
        // that order; both titles carry the 《》 brackets so the indexOf calls below can find them.
        val body = context.getString(R.string.str_login_dialog_info, appName, userProtocol, privacyPolicy)

        val span = SpannableString(body)
        // Each span covers the first occurrence of its bracketed title in the formatted body.
        val privacyPolicyStart = body.indexOf(privacyPolicy)
        val userProtocolStart = body.indexOf(userProtocol)
        span.setSpan(
            AgreementClickListener(this),
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This listener gets 1 here, while RenewalNoticeDialog builds the same listener type with
        // 0.
        span.setSpan(
            VipServiceOrUserProtocolClickListener(this, 1),
            userProtocolStart,
            userProtocolStart + userProtocol.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.buttonText.apply {
            // A transparent highlight hides the press colour on link taps, and LinkMovementMethod
            // is what lets the spans receive clicks.
            highlightColor = ContextCompat.getColor(context, R.color.transparent)
            text = span
            movementMethod = LinkMovementMethod.getInstance()
        }

        viewBinding.run {
            messageText.setOnClickListener(DialogCancelListener(this@AliLoginDialog, 4))
            titleText.setOnClickListener(ClickHandler(this@AliLoginDialog, 4))
        }
    }

    override fun show() {
        // Showing over a finishing or destroyed activity is skipped, and a BadTokenException from
        // super.show() is swallowed, so show() may return without displaying anything.
        if (context is Activity) {
            with(context as Activity) {
                if (isFinishing || isDestroyed) {
                    return
                }
            }
        }

        try {
            super.show()
        } catch (_: WindowManager.BadTokenException) {
        }
    }
    companion object { const val zero = 0 }
}
