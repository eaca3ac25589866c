package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app-wide coroutine scope, for work that outlives a page (main thread, one failure cancels nothing else). */
object AppScope {
    val scope: CoroutineScope = MainScope()
}
