package app.cardview.draw

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the state flows the view models hold; [value] may be null until the first load. */
object FlowFactory {
    fun <T> create(value: T?): MutableStateFlow<T?> = MutableStateFlow(value)
}
