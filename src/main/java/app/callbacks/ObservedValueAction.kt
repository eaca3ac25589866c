package app.callbacks

/** An action on each value that a LiveData hands to FunctionObserver, null included. */
interface ObservedValueAction : (Any?) -> Unit
