/*
 * With type 0 it treats the call as a login success for an ALiLoginActivity target: it shows a
 * toast, sets RESULT_OK and finishes. Any other type writes the String argument into a
 * Ref.ObjectRef target, so the caller can read the token after the callback returns.
 */
package subscribe.ui

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity
import kotlin.jvm.internal.Ref

class LoginResultAction(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                arg as UserInfo
                val activity = target as ALiLoginActivity
                Toast.makeText(activity, R.string.str_login_suc, Toast.LENGTH_SHORT)
                    .show()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> {
                val token = arg as String
                target as Ref.ObjectRef<String?>
                target.element = token
            }
        }
    }
}
