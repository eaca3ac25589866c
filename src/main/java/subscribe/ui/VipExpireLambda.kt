/*
 * One-argument callback chosen by kind: kind 0 casts the argument to a view and the target to the
 * expire dialog and changes no state, while other kinds store the received price string into a
 * shared object reference for the caller to read later.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class VipExpireLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                val dialog = target as VipExpireDialog
                dialog::class.java
            }

            else -> {
                val price = p1 as String
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<String>
                ref.element = price
            }
        }
    }
}
