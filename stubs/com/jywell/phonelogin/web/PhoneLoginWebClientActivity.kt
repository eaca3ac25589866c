// Stand-in for the phone-login SDK's agreement web page (com.jywell.phonelogin, not served).
package com.jywell.phonelogin.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PhoneLoginWebClientActivity : AppCompatActivity() {
    companion object {
        /** Opens the page with its "url" and "title" from [bundle]. */
        @JvmStatic
        fun start(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, PhoneLoginWebClientActivity::class.java).putExtras(bundle))
        }
    }
}
