/*
 * Shows a dialog with no title on a transparent window. It has a close control, a control that
 * runs a block supplied by the caller, and an image loaded through Glide.
 */
package app.dialog3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.util.Clicks
import com.bumptech.glide.Glide

class AutoRenewalDialog : DialogFragment() {
    companion object{
        const val defaultValue = 0
    }

    /**
     * Must be assigned before the disable control is clicked; reading it unset throws
     * UninitializedPropertyAccessException. The block receives this dialog so that it can dismiss
     * it.
     */
    lateinit var mDisableAutoRenewalBlock: (DialogFragment) -> Unit

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131492907, group, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The !! makes a layout without these two views fail with NullPointerException, while the
        // icon below is optional.
        val close = view.findViewById<View>(2131297582)!!
        Clicks.bindClick(close) { dismiss() }
        val disable = view.findViewById<View>(2131297681)!!
        Clicks.bindClick(disable) { mDisableAutoRenewalBlock(this) }

        val icon = view.findViewById<ImageView>(2131296924)
        if (icon != null) {
            Glide.with(icon)
                .load(2131165761)
                .into(icon)
        }
        return view
    }

}
