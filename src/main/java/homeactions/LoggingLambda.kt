package homeactions

import app.edit.TranslateViewModel

/**
 * 占位日志。
 */
class LoggingLambda(private val viewModel: TranslateViewModel) : (Long) -> Unit {
    /**
     * The Long is discarded. Reading viewModel.javaClass has no effect.
     */
    override fun invoke(id: Long) {
        viewModel.javaClass
    }
}
