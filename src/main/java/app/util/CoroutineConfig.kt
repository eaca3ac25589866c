/*
 * Shares one coroutine scope and one logging-only exception handler across the app.
 */
package app.util

import data.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

object CoroutineConfig {
    val scope: CoroutineScope = CoroutineHelper.newDefaultScope()
    val exceptionHandler = CoroutineErrorHandler()
}
