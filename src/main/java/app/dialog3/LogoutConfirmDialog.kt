/*
 * Confirmation dialog that neither back nor an outside tap can close, so the user must pick
 * confirm or cancel. Confirm runs the optional onConfirm and then dismisses; cancel only
 * dismisses. show() returns early when the host activity is finishing or destroyed and swallows a
 * BadTokenException.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.ConfirmDialogBinding
import app.profile.MineActivity

class LogoutConfirmDialog(context: MineActivity) : Dialog(context, R.style.Loading) {
    companion object {
        const val STATE_NONE = 0
    }

    var binding: ConfirmDialogBinding? = null
    /**
     * The click listener reads this when tapped, so it may be assigned any time before the user
     * confirms.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.confirm_dialog, null)
        binding = DataBindingUtil.bind<ConfirmDialogBinding>(view)
        // If binding yields null, the raw inflated view is still shown, but no click listeners are
        // attached below.
        setContentView(binding?.root ?: view)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding?.confirmView?.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        binding?.cancelView?.setOnClickListener {
            dismiss()
        }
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
