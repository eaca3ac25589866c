/*
 * Supplies Build.VERSION.RELEASE, the Android release string, as a function value.
 */
package app.login.support

import android.os.Build

internal object ReleaseVersionSupplier : () -> String {
    override fun invoke(): String {
        return Build.VERSION.RELEASE
    }
}
