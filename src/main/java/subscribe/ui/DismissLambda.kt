/*
 * Click handler that dismisses the network error dialog it was built with.
 */
package subscribe.ui

import android.view.View
import app.dialog.NetErrorDialog
import kotlin.jvm.internal.Lambda

internal class DismissLambda(
    private val dialog: NetErrorDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
