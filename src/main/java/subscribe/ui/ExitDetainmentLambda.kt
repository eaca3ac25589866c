/*
 * One-argument callback whose behavior depends on kind: kind 0 stores a string argument into a
 * shared object reference for the caller to read, and any other kind treats the argument as a
 * clicked view and clicks the detainment dialog's confirm button.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ExitDetainmentLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tag = p1 as String
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<String>
                ref.element = tag
            }
            else -> {
                val view = p1 as View
                val dialog = target as VipExitDetainmentDialog
                dialog.binding.confirmButton.performClick()
            }
        }
    }
}
