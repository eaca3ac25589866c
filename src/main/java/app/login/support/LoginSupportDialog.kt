package app.login.support

import android.app.Dialog
import android.content.Context

/** The login help dialog; its close button dismisses it (ClickHandler code 9). */
class LoginSupportDialog(context: Context) : Dialog(context)
