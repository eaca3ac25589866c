/*
 * Builds a text dialog that cannot be cancelled. Clicking its label dismisses it and then calls
 * ConfirmListener.onConfirm, and show() is guarded against dead host windows.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.TextDialogBindingBase
import app.listeners.SwitchClickListener

class ConfirmDialog @JvmOverloads constructor(context: Context,) : Dialog(context, 2131886364) {
    companion object{
        const val defaultValue = 0
    }
    var binding: TextDialogBindingBase? = null
    var confirmListener: ConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var contentView = layoutInflater.inflate(2131492916, null)
        // If binding fails, the raw inflated view is used and all the null-safe text and listener
        // calls below are skipped, so the layout keeps its own content.
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            contentView = it.root
        }
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding?.messageView?.setText(2131821496)
        binding?.titleView?.setText(2131820892)
        binding?.hintView?.setText(2131820701)
        binding?.labelView?.setText(2131821513)
        binding?.hintView?.setOnClickListener(SwitchClickListener(this, 1))
        // Type 0 in RouterClickListener casts its target back to ConfirmDialog, dismisses it and
        // then calls onConfirm.
        binding?.labelView?.setOnClickListener(RouterClickListener(this, 0))
    }

    override fun show() {
        val context = context
        if (context is Activity) {
            // Showing over a finishing or destroyed activity is skipped silently; the catch below
            // covers a token that goes bad anyway.
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // window token is no longer valid, the dialog is not shown
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
