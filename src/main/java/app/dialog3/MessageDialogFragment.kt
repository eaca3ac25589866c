/*
 * A dialog fragment with a title, a confirm text view and a cancel text view, whose texts and
 * confirm handler are set as fields before the view exists. onCreateView copies any non-empty
 * title, confirmText and cancelText into the views; empty ones keep the layout's text. Confirm
 * clicks go through ActionClickListener id 0, which dismisses the dialog and then calls
 * confirmListener.
 */
package app.dialog3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ui2.DialogClickListener
import com.tools.pay.honor.R

class MessageDialogFragment : DialogFragment() {

    var confirmListener: View.OnClickListener? = null

    var titleView: TextView? = null
    var title: CharSequence? = null

    var cancelView: TextView? = null
    var cancelText: CharSequence? = null
    var cancelListener: View.OnClickListener? = null

    var confirmView: TextView? = null
    var confirmText: CharSequence? = null

    var cancelableOnTouch = true

    /**
     * Works both before and after the view exists: onCreateView reads the field, and once the view
     * is bound it is updated directly.
     */
    fun setTitle(title: String) {
        this.title = title
        titleView?.text = title
    }

    fun showIn(activity: AppCompatActivity) {
        show(activity.supportFragmentManager, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(2131492923, container, false)

        // Forcing the field to false here means outside taps never cancel the dialog, whatever
        // value a caller gave cancelableOnTouch.
        cancelableOnTouch = false
        dialog?.setCanceledOnTouchOutside(cancelableOnTouch)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(cancelableOnTouch)

        titleView = v.findViewById(R.id.tv_title)
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }

        confirmView = v.findViewById(2131297585)
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView?.text = confirmText
        }
        confirmView?.setOnClickListener(ActionClickListener(this, 0))

        cancelView = v.findViewById(2131297582)
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView?.text = cancelText
        }
        cancelView?.setOnClickListener(DialogClickListener(this, 2))

        return v
    }

    companion object {
        const val defaultValue = 0
    }
}
