package app.dispatch

/** A result waiting to be handed on; DelayedTask delivers it when its delay is over. */
fun interface ResultDispatcher {
    fun deliver()

    companion object {
        @JvmStatic
        fun dispatch(dispatcher: ResultDispatcher) = dispatcher.deliver()
    }
}
