/*
 * Click callback that opens the phone dialer prefilled with the dialog's number as a tel: URI,
 * started from the host activity; any failure to start it is swallowed.
 */
package app.dialog3

import android.content.Intent
import android.net.Uri
import android.view.View

class DialPhoneClickHandler(val dialog: PhoneDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        val ctx = dialog.hostContext
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${dialog.phone}")
            ctx.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
