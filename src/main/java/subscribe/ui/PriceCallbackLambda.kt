/*
 * One-argument callback chosen by kind: kind 0 handles a failure by calling the stored Boolean
 * callback, if there is one, with false; other kinds store the received price string into a shared
 * object reference.
 */
package subscribe.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PriceCallbackLambda(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                @Suppress("UNCHECKED_CAST")
                val fn = target as ((Boolean) -> Unit)?
                fn?.invoke(false)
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
