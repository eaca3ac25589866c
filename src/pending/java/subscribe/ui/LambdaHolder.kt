@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package subscribe.ui

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda

/**
 * All three references start null, and nothing here sets them.
 */
class LambdaHolder {
    var lambda1: Lambda<*>? = null
    var lambda2: Lambda<*>? = null
    var continuation: SuspendLambda? = null
}
