/*
 * Purchase-success dialogs that reuse the agreement layout with one confirm button and run a
 * caller's close action after dismissing. showDialog stores onClose and shows the fragment. The
 * button, and the companion click helpers of both subclasses, all route into closeWith, which
 * dismisses the dialog and runs the stored action. Subclasses only choose the message string.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.subscribe.R

/**
 * 购买成功弹窗：关闭或确认后执行 onClose（通常关闭商品页）
 */
abstract class VipBuySuccessDialog(private val messageRes: Int) : DialogFragment() {
    var onClose: (() -> Unit)? = null

    fun showDialog(manager: FragmentManager, onClose: () -> Unit) {
        this.onClose = onClose
        show(manager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SubDialogStyle)
        // Back presses and outside taps cannot close the dialog, so the confirm button is the only
        // way out and the route to onClose is not bypassed.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sub_agreement, container, false).apply {
            findViewById<TextView>(R.id.sub_agreement_message)!!.setText(messageRes)
            findViewById<TextView>(R.id.sub_agreement_agree)!!.setText(R.string.sub_ok)
            findViewById<View>(R.id.sub_agreement_agree)!!.setOnClickListener { closeWith(it) }
            // The cancel button is hidden, which leaves the agree button, relabelled OK, as the
            // single action.
            findViewById<TextView>(R.id.sub_agreement_cancel)!!.visibility = View.GONE
        }

    /** Dismisses, then runs onClose once. */
    fun closeWith(v: View?) {
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        dismissAllowingStateLoss()
        val action = onClose
        // Clearing the field before invoking it means a repeated click or a re-entrant call finds
        // null and does nothing.
        onClose = null
        action?.invoke()
    }
}

class AutoRenewalVipBuySuccessDialog : VipBuySuccessDialog(R.string.sub_buy_success_renewal) {
    companion object {
        @JvmStatic
        fun newInstance() = AutoRenewalVipBuySuccessDialog()

        /**
         * Both helpers do the same thing as the confirm button: they forward to closeWith.
         */
        @JvmStatic
        fun onCloseClick(dialog: AutoRenewalVipBuySuccessDialog, v: View?) = dialog.closeWith(v)

        @JvmStatic
        fun onConfirmClick(dialog: AutoRenewalVipBuySuccessDialog, v: View?) = dialog.closeWith(v)
    }
}

class ForeverVipBuySuccessDialog : VipBuySuccessDialog(R.string.sub_buy_success_forever) {
    companion object {
        @JvmStatic
        fun newInstance() = ForeverVipBuySuccessDialog()

        @JvmStatic
        fun onCloseClick(dialog: ForeverVipBuySuccessDialog, v: View?) = dialog.closeWith(v)

        @JvmStatic
        fun onConfirmClick(dialog: ForeverVipBuySuccessDialog, v: View?) = dialog.closeWith(v)
    }
}
