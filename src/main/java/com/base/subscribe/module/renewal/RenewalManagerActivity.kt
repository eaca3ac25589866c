package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R

/** The auto-renewal management page. */
class RenewalManagerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, RenewalManagerActivity::class.java))
        }

        /** The theme that styles the cancel-renewal dialog. */
        @JvmStatic
        fun getCancelRenewalDialogTheme(): Int = R.style.CancelRenewalDialogTheme
    }
}
