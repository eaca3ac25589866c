// Stand-in for the phone-login SDK's "no SMS received" page (com.jywell.phonelogin, not served):
// its buttons close it.
package com.jywell.phonelogin.page.fragment

import android.view.View
import androidx.fragment.app.Fragment

class PlNoSmsFrag : Fragment() {
    companion object {
        @JvmStatic
        fun onViewClick(frag: PlNoSmsFrag, v: View?) {
            frag.parentFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss()
        }

        @JvmStatic
        fun c(frag: PlNoSmsFrag, v: View?) = onViewClick(frag, v)
    }
}
