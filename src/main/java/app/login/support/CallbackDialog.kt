package app.login.support

import android.app.Dialog
import android.content.Context

/** A login notice whose button runs [callback] and closes it (DialogClickListener code 9). */
class CallbackDialog(context: Context) : Dialog(context) {
    var callback: (() -> Unit)? = null
}
