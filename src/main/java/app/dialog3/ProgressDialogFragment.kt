/*
 * Shows a modal progress dialog with a number and a Lottie animation, which callers advance
 * through setProgress. onCreateDialog sets the content, sizing and key handling and then looks up
 * the two views, so calling setProgress before the dialog is created changes nothing. Neither back
 * nor outside taps can close it, so the caller has to dismiss it.
 */
package app.dialog3

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui2.ProgressTextView
import app.util.DimenUtils
import com.airbnb.lottie.LottieAnimationView

class ProgressDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {
    companion object{
        const val defaultValue = 0
    }
    var progressText: ProgressTextView? = null
    var progressAnimation: LottieAnimationView? = null

    public fun setProgress(p: Int) {
        progressText?.text = p.toString()
        // p is read as a percentage: 45 shows "45" and sets the animation progress to 0.45. The
        // value is not clamped here, so 150 passes 1.5.
        progressAnimation?.progress = (p / 100.0).toFloat()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131886373)
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog != null) {
            dialog.setContentView(2131493064)
            dialog.setOnKeyListener(this)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setDimAmount(0.6f)
            dialog.window?.setGravity(Gravity.CENTER)
            // The width is MATCH_PARENT, so the 40dp of padding on each side of the decor view is
            // what keeps the content off the screen edges.
            val space: Int = DimenUtils.dp2px(40f)
            dialog.window?.decorView?.setPadding(space, 0, space, 0)
            val params: WindowManager.LayoutParams? = dialog.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params

            progressText = dialog.findViewById(2131296613)
            progressAnimation = dialog.findViewById<LottieAnimationView>(2131296612)
        }
        return dialog
    }

    // swallow all keys so the dialog cannot be closed with back
    public override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }
}
