/*
 * Overwrites the shared ObjectRef with each price delivered, so the caller reads the latest value.
 */
package subscribe.ui

import kotlin.jvm.internal.Ref

/** 价格回调：把 Ref.ObjectRef<String> 置为传入的展示价。 */
internal class PriceRefLambda(private val priceRef: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(p: String) { priceRef.element = p }
}
