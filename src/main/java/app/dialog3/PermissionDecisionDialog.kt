/*
 * Full-screen DialogFragment that explains a permission by name and description, both string
 * resources passed as arguments through Factory.newInstance. showDialog stores the listener and
 * shows the fragment unless state is saved or it is already showing. On the first onStart the
 * listener's onDecided fires once, guarded by listenerNotified, and onStart also requests insets
 * again when the status bar inset reads zero height. Back and outside taps both cancel it.
 */
package app.dialog3

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtalix.translator.R

class PermissionDecisionDialog : DialogFragment() {
    interface OnDecisionListener {
        fun onDecided(dialog: PermissionDecisionDialog)
    }

    object Factory {
        /**
         * The ids go into arguments, which are kept when the fragment is recreated; listener is a
         * plain field and is not.
         */
        fun newInstance(@StringRes nameResId: Int, @StringRes decResId: Int): PermissionDecisionDialog {
            val args = Bundle()
            args.putInt("nameResId", nameResId)
            args.putInt("decResId", decResId)
            val fragment = PermissionDecisionDialog()
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        const val DEFAULT_MODE = STYLE_NORMAL
    }

    var listener: OnDecisionListener? = null
    /**
     * Stays true for the life of this instance, so later onStart calls, such as on returning to
     * the screen, do not notify again.
     */
    var listenerNotified = false
    var nameView: AppCompatTextView? = null
    var descriptionView: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_MODE, 2131886370)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setContentView(R.layout.permission_dec_layout)
            nameView = findViewById(R.id.permissionName)
            descriptionView = findViewById(R.id.permissionDesc)

            arguments?.run {
                // getInt returns 0 for a missing key and getText(0) throws, so both ids must be
                // supplied through Factory.
                val nameResId = getInt("nameResId")
                nameView?.text = getText(nameResId)
                val desResId = getInt("decResId")
                descriptionView?.text = getText(desResId)
            }

            window?.run {
                setGravity(Gravity.CENTER)
                val layoutParams = attributes
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning flags replaces every flag already on the window, including any dim set
                // by the theme, with just these two.
                val uiFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                layoutParams?.flags = uiFlags
                attributes = layoutParams
                setWindowAnimations(R.style.Loading_slide)
                setStatusBarColor(Color.WHITE)
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.decorView?.let { v ->
                val insets = ViewCompat.getRootWindowInsets(v)?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
                insets?.let {
                    // The insets are asked for again only when the status bar inset has zero height.
                    val diff = Math.abs(it.bottom - it.top)
                    if (diff == 0) {
                        ViewCompat.requestApplyInsets(v)
                    }
                }
            }
        }
        // onDecided runs after super.onStart, so the dialog is already started when the listener
        // sees it.
        if (!listenerNotified) {
            listener?.onDecided(this)
            listenerNotified = true
        }
    }

    fun showDialog(
            manager: FragmentManager, l: OnDecisionListener) {
        if (manager.isStateSaved) {
            return
        }
        val existingDialog = dialog
        if (existingDialog != null && existingDialog.isShowing) {
            return
        }
        // Set just before show so that the first onStart reaches this listener.
        this.listener = l
        show(manager, "PermissionDecDialog")
    }
}
