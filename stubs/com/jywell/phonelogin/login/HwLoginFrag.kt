// Stand-in for the phone-login SDK's Huawei login page (com.jywell.phonelogin, not served).
package com.jywell.phonelogin.login

import android.view.View
import androidx.fragment.app.Fragment

class HwLoginFrag : Fragment() {
    /** Whether the user asked to log in by phone number instead. */
    var phoneLoginChosen = false

    companion object {
        @JvmStatic
        fun onViewClick(frag: HwLoginFrag, v: View?) {
            frag.activity?.finish()
        }

        @JvmStatic
        fun switchPhoneLogin(frag: HwLoginFrag, v: View?) {
            frag.phoneLoginChosen = true
        }
    }
}
