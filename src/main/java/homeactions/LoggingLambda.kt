/*
 * Callback that takes an inserted history id and ignores it.
 */
package homeactions

import app.edit.TranslateViewModel

/**
 * 写入历史后的回调，不做任何事。
 */
class LoggingLambda(private val viewModel: TranslateViewModel) : (Long) -> Unit {
    override fun invoke(id: Long) {
        viewModel.javaClass
    }
}
