package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.R
import app.util.Clicks

/**
 * onConfirm is read by ConfirmClickHandler when the confirm view is clicked.
 */
class MultipleChoiceDialog(context: FragmentActivity, val onConfirm: (() -> Unit)?) : Dialog(context, R.style.Loading) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches are ignored, but back still cancels because cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_multiple_choice)
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        Clicks.click(requireViewById<View>(R.id.multiple_tv_cancel), DismissClickHandler(this))
        Clicks.click(requireViewById<View>(R.id.multiple_tv_confirm), ConfirmClickHandler(this))
    }

    override fun show() {
        val ctx = this.context
        if (ctx is Activity) {
            if (ctx.isFinishing || ctx.isDestroyed) {
                return
            }
        }
        // Here any Throwable from show is ignored, not only BadTokenException.
        try {
            super.show()
        } catch (ignored: Throwable) {
        }
    }
}
