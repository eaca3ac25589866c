package app.ui

/**
 * Receives a boolean result for [AppViewModel]; the value is read but not reported.
 */
internal class BooleanResultLogger(private val viewModel: AppViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null and false both count as failure. A non-Boolean value throws here.
        val success = value as Boolean?
        val tag: String = viewModel.TAG
        success == true
    }
}
