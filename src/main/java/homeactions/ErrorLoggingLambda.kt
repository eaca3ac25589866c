package homeactions

/**
 * 占位日志。
 */
object ErrorLoggingLambda : (Throwable) -> Unit {
    /**
     * The Throwable is dropped. This never logs or rethrows.
     */
    override fun invoke(it: Throwable) {
    }
}
