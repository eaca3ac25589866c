/*
 * Loading DialogFragment showing a looping Lottie animation in a small centered window with a
 * light dim. The animation view is found and started once the dialog appears, and the animation is
 * stopped on destroy. Back presses go to backListener when one is set, and cancelability comes
 * from the "isCancelable" argument, defaulting to true. show() does nothing once the manager's
 * state is saved or while the dialog is already showing.
 */
package app.dialog3

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieLoadingDialogFragment : DialogFragment(R.layout.loading_dialog), DialogInterface.OnKeyListener {
    interface OnBackListener {
        fun onBack()
    }

    companion object {
        const val STATE_NONE = STYLE_NORMAL
    }

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created to drop the dim.
     */
    var dimBehindCleared = false
    var animationView: LottieAnimationView? = null
    var backListener: OnBackListener? = null

    /**
     * Playing resets progress to the start and loops forever; stopping pauses and cancels. While
     * animationView is still null both branches do nothing.
     */
    fun playAnimation(play: Boolean) {
        if (play) {
            animationView?.progress = 0.0f
            animationView?.repeatCount = LottieDrawable.INFINITE
            animationView?.playAnimation()
        } else {
            animationView?.pauseAnimation()
            animationView?.cancelAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STATE_NONE, 2131886373)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.run {
            setOnKeyListener(this@LottieLoadingDialogFragment)

            val isCancelable = arguments?.getBoolean("isCancelable", true) ?: true
            // Set on the fragment: DialogFragment hands its own flag to the dialog once this returns.
            this@LottieLoadingDialogFragment.isCancelable = isCancelable


            setCanceledOnTouchOutside(false)
            window?.run {
                setDimAmount(0.2f)
                if (dimBehindCleared) {
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                setGravity(Gravity.CENTER)
                val layoutParams = attributes
                // Wrap-content width and height size the window to the loading view.
                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = layoutParams
            }
            // The fragment's layout becomes the dialog's content after this returns, so its views
            // are looked up, and the animation started, once the dialog shows.
            setOnShowListener {
                animationView = findViewById(R.id.lottieView)
                playAnimation(true)
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        playAnimation(false)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only when a listener exists and the event is not an auto-repeat;
        // otherwise returning false leaves back to the dialog, which cancels it if cancelable.
        if (backListener != null && keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            backListener?.onBack()
            return true
        }
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) {
            return
        }
        val existingDialog = dialog
        if (existingDialog != null && existingDialog.isShowing) {
            return
        }
        super.show(manager, tag)
        // This only has effect if animationView was found by an earlier show; otherwise the show
        // listener starts the first run.
        playAnimation(true)
    }
}
