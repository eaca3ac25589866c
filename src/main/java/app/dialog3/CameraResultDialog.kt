package app.dialog3

import android.app.Dialog
import android.content.Context

/** The photo page's result dialog; its copy button (CameraResultCopyClickHandler) reports to [callback]. */
class CameraResultDialog(context: Context) : Dialog(context) {
    var callback: Callback? = null

    interface Callback {
        fun onCopy(dialog: CameraResultDialog)
    }
}
