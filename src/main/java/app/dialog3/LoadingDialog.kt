/*
 * Loading dialog that an outside tap cannot close and that shows its cancel button only when
 * showCancel is set; show() returns early for a finishing or destroyed host activity and ignores a
 * bad window token.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.R

class LoadingDialog(context: Context, val showCancel: Boolean) : Dialog(context, R.style.Loading) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.loading_dialog)
        // The lookup may return null, and then the visibility change is skipped.
        val cancelBtn = findViewById<View>(R.id.btnCancel)
        cancelBtn?.visibility = if (showCancel) View.VISIBLE else View.GONE
    }

    override fun show() {
        val ctx = this.context
        if (ctx is Activity) {
            if (ctx.isFinishing || ctx.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
