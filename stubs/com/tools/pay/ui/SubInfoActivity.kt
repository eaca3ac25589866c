// Stand-in for the pay SDK's subscription-info screen (com.tools.pay, not served): its back
// button closes it.
package com.tools.pay.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class SubInfoActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onViewClick(activity: SubInfoActivity, v: View?) {
            activity.finish()
        }

        @JvmStatic
        fun b(activity: SubInfoActivity, v: View?) = onViewClick(activity, v)
    }
}
