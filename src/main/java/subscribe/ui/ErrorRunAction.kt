/*
 * Error callback that ignores the Throwable and runs action, if one is set.
 */
package subscribe.ui

class ErrorRunAction(val action: (() -> Unit)?) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        action?.invoke()
    }

}
