/*
 * Shows the auto-renewal notice text in a dialog that reuses the agreement layout and keeps a
 * single button.
 */
package com.base.subscribe.module.product.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import subscribe.ui.AutoRenewalNoticeAction

/**
 * 自动续费说明弹窗：展示说明文字，按钮关闭
 */
class AutoRenewalNoticeDialog(context: Context, private val notice: CharSequence) :
    AppCompatDialog(context, R.style.SubDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sub_agreement)
        findViewById<AppCompatTextView>(R.id.sub_agreement_message)?.text = notice
        // The agree button is hidden and the cancel button is relabelled OK, so the one visible
        // button hands its click to AutoRenewalNoticeAction. The safe calls make each of these
        // steps a no-op if its view is missing.
        findViewById<View>(R.id.sub_agreement_agree)?.visibility = View.GONE
        val close = findViewById<AppCompatTextView>(R.id.sub_agreement_cancel)
        close?.setText(R.string.sub_ok)
        val action = AutoRenewalNoticeAction(this, 1)
        close?.setOnClickListener { action(it) }
    }
}
