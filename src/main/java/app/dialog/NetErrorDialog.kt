package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import subscribe.ui.ServiceLocator

/**
 * Shows a network error dialog that the user cannot close with back or an outside tap. Cancel
 * dismisses it, but retry only calls onRetry and leaves the dialog open, so the caller must
 * dismiss it.
 */
internal class NetErrorDialog(context: Context, val onRetry: () -> Unit) :
    Dialog(context, R.style.AppDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)
        val cancelView = findViewById<AppCompatTextView>(R.id.net_error_tv_cancel)!!
        ServiceLocator.setClickListener(cancelView) {
            dismiss()
        }
        val retryView = findViewById<AppCompatTextView>(R.id.net_error_tv_retry)!!
        ServiceLocator.setClickListener(retryView) {
            onRetry.invoke()
        }
    }
}
