/*
 * Error callback that ignores the throwable it receives.
 */
package homeactions

/**
 * 出错时的回调，不做任何事。
 */
object ErrorLoggingLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
