package app.ui

/**
 * Receives an error for [AppViewModel]; its message is read but not reported.
 */
internal class ErrorLogger(private val viewModel: AppViewModel) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        // A null or non-Throwable value throws here.
        val error = throwable as Throwable
        val tag: String = viewModel.TAG
        error.message
    }
}
