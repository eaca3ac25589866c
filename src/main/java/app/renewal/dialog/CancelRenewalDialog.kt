/*
 * Shows a modal confirmation dialog that cannot be dismissed by back press or an outside touch. In
 * onCreate it takes its drawables and colors from the style returned by
 * RenewalManagerActivity.getCancelRenewalDialogTheme() and applies them to the top image, the
 * content text and two clickable texts. Each of those clickable texts hands its click to a
 * listener object that holds this dialog and a numeric code. Styling runs only in onCreate, so the
 * style fields keep their defaults until the dialog is first created. show() first checks the
 * constructor's context.
 */
package app.renewal.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.dialog3.RouterClickListener
import app.listeners.SwitchClickListener

import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity

import subscribe.ui.LaunchScopeLambda

class CancelRenewalDialog(ctx: Context, onConfirm : LaunchScopeLambda) : Dialog(ctx,
    R.style.AppDialog){
    /**
     * Kept so that show() can check whether the caller's context is an Activity that is going
     * away.
     */
    private val context = ctx
    val onConfirm : Function0<*> = onConfirm
    private var topBackground : Drawable?= null
    private var contentColor : Int = Color.BLACK
    private var buttonBackground : Drawable?= null
    private var buttonTextColor : Int = Color.BLACK
    private var bottomTextColor : Int = Color.BLACK
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Styles are read from the dialog's own themed context, not the one passed in
        var typedArray :  TypedArray ?= super.getContext()?.theme?.obtainStyledAttributes(
            RenewalManagerActivity.getCancelRenewalDialogTheme(), R.styleable.CancelRenewalDialog)
        // A missing drawable becomes a blue ColorDrawable and a missing color becomes black,
        // except button text, which falls back to white. If the lookup returns null, the fields
        // keep their declared black and null values.
        typedArray?.let {
            topBackground = it.getDrawable(R.styleable.CancelRenewalDialog_topBackground) ?: ColorDrawable(
                Color.BLUE)
            contentColor = it.getColor(R.styleable.CancelRenewalDialog_contentColor, Color.BLACK)
            buttonBackground = it.getDrawable(R.styleable.CancelRenewalDialog_buttonBackground) ?: ColorDrawable(
                Color.BLUE)
            buttonTextColor = it.getColor(R.styleable.CancelRenewalDialog_buttonTextColor, Color.WHITE)
            bottomTextColor = it.getColor(R.styleable.CancelRenewalDialog_bottomTextColor, Color.BLACK)
        }
        // TypedArray instances are pooled, so this one is released once every attribute has been
        // read and must not be used afterwards.
        typedArray?.recycle()
        this.findViewById<AppCompatImageView>(R.id.top_background)?.setImageDrawable(topBackground)
        this.findViewById<AppCompatTextView>(R.id.tv_content)?.setTextColor(contentColor)
        // Because of the `!!`, onCreate throws if the layout lacks the cancel or renewal_cancel
        // views, while the image and content views are optional through `?.`.
        val cancelButton = this.findViewById<AppCompatTextView>(R.id.cancel)!!
        cancelButton.background = buttonBackground
        cancelButton.setTextColor(buttonTextColor)
        // What a click does is decided by SwitchClickListener from this dialog and code 3.
        cancelButton.setOnClickListener(SwitchClickListener(this@CancelRenewalDialog, 3))
        val renewal = this.findViewById<AppCompatTextView>(R.id.renewal_cancel)!!
        renewal.setTextColor(bottomTextColor)
            // What a click does is decided by RouterClickListener from this dialog and code 2.
            renewal.setOnClickListener(RouterClickListener(this@CancelRenewalDialog, 2))
    }

    /**
     * Returns quietly when the host Activity is finishing or destroyed, and ignores the
     * BadTokenException that is thrown when the window token is no longer valid.
     */
    override fun show() {
        if(context is Activity){
            if(context.isFinishing  || context.isDestroyed){
                return
            }
        }
        try {
            super.show()
        }catch (e : WindowManager.BadTokenException){
        }
    }
}
