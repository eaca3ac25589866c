/*
 * Shows a confirmation dialog whose body text contains a tappable instruction phrase. Confirming
 * calls mListener and then dismisses, while cancelling only dismisses. The layout is inflated in
 * onCreate, so viewBind and its views exist only after the dialog has first been shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import subscribe.ui.ClickRouter
import subscribe.ui.MultiActionLambda
import subscribe.ui.ServiceLocator
import subscribe.ui.WorkerFactory

class BindAccountDialog(
    private val ctx: Context,
    private val mListener: MultiActionLambda
):Dialog(ctx , R.style.CustomDialog){
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Accessing this before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: WorkerFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBind = WorkerFactory.inflate(layoutInflater)
        setContentView(viewBind.root)
        // 针对点击事件
        val instructionStr = context.getString(R.string.string_vip_instruction)
        val titleStr =context.getString(R.string.str_account_bind_info_title,instructionStr)
        val spanLayout = SpannableString(titleStr)
        // The span range comes from finding instructionStr inside the formatted title, so the
        // title resource must contain that phrase verbatim.
        val start = titleStr.indexOf(instructionStr)
        spanLayout.setSpan(ClickRouter(this), start, start + instructionStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps the tapped phrase from showing a coloured background on
        // touch.
        viewBind.tvBindBody?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        viewBind.tvBindBody?.text = spanLayout
        // Without LinkMovementMethod the TextView does not pass touches to the ClickRouter span.
        viewBind.tvBindBody?.movementMethod = LinkMovementMethod.getInstance()
        viewBind.tvToBind.setOnClickListener {
            mListener.invoke()
            dismiss()
        }
        viewBind.tvBindCancel.setOnClickListener {
            dismiss()
        }
        // Converts 20dp to pixels for the bottom padding; adding 0.5 rounds to the nearest pixel
        // before toInt truncates, e.g. density 2.75 gives 55.0 + 0.5 = 55.5, which becomes 55.
        window?.decorView?.setPadding(0, 0, 0, (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, ServiceLocator.appContext.resources.displayMetrics) + 0.5f).toInt())
    }
}
