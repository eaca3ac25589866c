/*
 * Text dialog that neither back nor an outside tap can close; its two clickable views report to an
 * OnActionListener, hintView as confirm and labelView as cancel. show() returns early for a
 * finishing or destroyed activity and ignores a bad window token.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.evtalix.translator.R
import app.databinding.TextDialogBindingBase

class TextDialog(context: Context) : Dialog(context, R.style.Loading) {
    var listener: OnActionListener? = null
    companion object {
        const val STATE_NONE = 0
    }

    var binding: TextDialogBindingBase? = null

    /**
     * binding exists only after onCreate, which runs on the first show(), so calling this or
     * setMessage earlier does nothing.
     */
    fun setTitle(value: String) {
        binding?.titleView?.text = value
    }

    fun setMessage(value: String) {
        binding?.messageView?.text = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.text_dialog, null)
        binding = DataBindingUtil.bind<TextDialogBindingBase>(view)
        setContentView(binding?.root ?: view)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Neither click dismisses the dialog, so the listener must dismiss it if it should close.
        binding?.hintView?.setOnClickListener {
            listener?.onConfirm()
        }
        binding?.labelView?.setOnClickListener {
            listener?.onCancel()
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

    interface OnActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
