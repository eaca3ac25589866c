/*
 * Opens the service agreement screen from a given context.
 */
package pay

import android.content.Context
import android.content.Intent
import app.profile.AgreementActivity

object AgreementPage {
    /** Opens the service agreement page. */
    @JvmStatic
    fun start(context: Context) {
        // An explicit intent with no extras.
        context.startActivity(Intent(context, AgreementActivity::class.java))
    }
}
