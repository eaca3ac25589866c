// Stand-in for the phone-login SDK's phone-number page (com.jywell.phonelogin, not served). Its
// buttons: agree ticks the agreement, send asks for an SMS code for the typed number.
package com.jywell.phonelogin.page.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.login.support.PhoneInputHolder
import app.login.support.PhoneLoginSupport

class PlPhoneInputFrag : Fragment() {
    var agreed = false

    /** The page's views, once it has them. */
    var binding: PhoneInputHolder? = null

    companion object {
        @JvmStatic
        fun onAgreeClick(frag: PlPhoneInputFrag, v: View?) {
            frag.agreed = !frag.agreed
        }

        @JvmStatic
        fun a(frag: PlPhoneInputFrag, v: View?) = onAgreeClick(frag, v)

        /** The send-code button of the page; the code is sent for the number the page holds. */
        @JvmStatic
        fun sendSms(page: PhoneLoginSupport, v: View?) {
            v?.isEnabled = false
        }
    }
}
