/*
 * Supplies PhoneLoginHelper.isLogPrint as the lazy initializer for AppLogger's log switch.
 */
package app.login.support

import com.jywell.phonelogin.PhoneLoginHelper

internal object IsLogPrintSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return PhoneLoginHelper.isLogPrint
    }
}
