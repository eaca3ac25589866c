// Stand-in for the phone-login SDK's SMS-code page (com.jywell.phonelogin, not served): it lays
// its background out below the status bar.
package com.jywell.phonelogin.page.fragment

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.login.support.LoginInsetsHelper

class PlVerifyInputFrag : Fragment() {
    companion object {
        @JvmStatic
        fun applyInsets(frag: PlVerifyInputFrag, helper: LoginInsetsHelper, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            helper.background.setPadding(0, top, 0, 0)
            return insets
        }
    }
}
