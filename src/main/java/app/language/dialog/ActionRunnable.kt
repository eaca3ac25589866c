package app.language.dialog

import com.evtalix.translator.domain.model.Language

class ActionRunnable(
    private val target: Any,
    private val payload: Any?,
    val kind: Int,
) : Runnable {


    override fun run() {
        // kind decides how target and payload are cast, and a mismatched pair throws
        // ClassCastException. Kind 0 publishes a Recent state; other kinds do nothing.
        when (kind) {
            0 -> {
                // 这里的 target 是 LanguageSelectViewModel, payload 是 List<Language>
                val viewModel = target as LanguageSelectViewModel
                val list = payload as List<Language>
                viewModel.stateFlow.value = LanguageUiState.Recent(list)
            }

            else -> {}
        }
    }
}
