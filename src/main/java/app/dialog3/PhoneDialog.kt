/*
 * Dialog showing a phone number and online hours with a dial button and a close button, wired to
 * DialPhoneClickHandler and PhoneDialogDismissClickHandler. hostContext keeps the activity passed
 * in, so the dial handler starts the dialer from it and show() checks whether it is finishing or
 * destroyed.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.PhoneDialogBinding
import app.util.Clicks
import ui.BaseBindingActivity

class PhoneDialog(ctx: BaseBindingActivity<*>, val phone: String, val onlineTime: String) : Dialog(ctx, R.style.Loading) {
    val hostContext: Context = ctx
    var binding: PhoneDialogBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.phone_dialog, null)
        binding = DataBindingUtil.bind<PhoneDialogBinding>(view)
        // If binding yields null, the raw view is shown but the texts and buttons below stay
        // unset, since each step goes through binding.
        setContentView(binding?.root ?: view)
        binding?.phoneView?.text = phone
        binding?.onlineTimeView?.text = onlineTime
        binding?.dialView?.let { Clicks.click(it, DialPhoneClickHandler(this)) }
        binding?.closeView?.let { Clicks.click(it, PhoneDialogDismissClickHandler(this)) }
    }

    override fun show() {
        val ctx = hostContext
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
