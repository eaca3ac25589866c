package app.callbacks

import androidx.lifecycle.Observer

class FunctionObserver(action: ObservedValueAction) : Observer<Any?> {
    private val function: (Any?) -> Unit = action

    /**
     * Forwards every LiveData value, including null, to the wrapped action.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
