// Stand-in for the pay SDK's VIP-account notice dialog (com.tools.pay, not served): both of its
// buttons close it.
package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.View

class VipAccountDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun launch(dialog: VipAccountDialog, v: View?) = dialog.dismiss()

        @JvmStatic
        fun onAgree(dialog: VipAccountDialog, v: View?) = dialog.dismiss()
    }
}
