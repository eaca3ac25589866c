/*
 * Bundles a result lambda, an error callback and a continuation in mutable nullable slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package subscribe.ui

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class LambdaHolder {
    var onResult: Lambda<*>? = null
    var onError: ((Throwable) -> Unit)? = null
    var continuation: Continuation<*>? = null
}
