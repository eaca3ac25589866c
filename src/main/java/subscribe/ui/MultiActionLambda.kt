/*
 * Callback with three behaviours chosen by kind, each casting target to a different type. Kind 0
 * posts a refresh of a banner indicator onto that view's queue. Kind 1 opens the login activity
 * from a SubFeatureFragment. Any other kind marks a phone-input fragment's root view as selected
 * and reports an sms_login event.
 */
package subscribe.ui

import android.content.Intent
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import app.login.support.PhoneInputHolder

class MultiActionLambda(
    private val target: Any,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val indicator = target as BaseBannerIndicator
                indicator.post(IndicatorRunnable(indicator, 0))
                return
            }

            1 -> {
                val fragment = target as SubFeatureFragment
                fragment.run {
                    // Nothing is started while the fragment is detached and has no context.
                    context?.let { context ->
                        context.startActivity(Intent(context, ALiLoginActivity::class.java))
                    }
                }
                return
            }

            else -> {}
        }

        val fragment = target as PlPhoneInputFrag
        // The binding may be null, and then only the event is reported.
        val holder: PhoneInputHolder? = fragment.binding
        holder?.rootView?.isSelected = true

        PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
    }
}
