package app.cardview.draw

import kotlinx.coroutines.flow.MutableStateFlow

object FlowFactory {
    /** A state flow that starts at [initial]. */
    @JvmStatic
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
