package app.voice

import androidx.lifecycle.Observer

/**
 * Observer that passes every value on to [handler].
 */
internal class ObserverAdapter(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Passes every value on unchanged, including null.
     */
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
