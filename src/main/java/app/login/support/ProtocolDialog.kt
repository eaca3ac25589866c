package app.login.support

import android.app.Dialog
import android.content.Context

/** The login page's agreement dialog; its agreement links (ProtocolClickListener) open the agreement page. */
class ProtocolDialog(context: Context) : Dialog(context)
