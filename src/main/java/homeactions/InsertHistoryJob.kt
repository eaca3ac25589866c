/*
 * Stores a translation as a history row, pairing the view model's current source and target
 * language codes with the translation's source and target text.
 */
package homeactions

import app.edit.TranslateViewModel
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import com.evtalix.translator.domain.model.TextTranslatorBean
import data.HistoryRepository
import data.LanguageRepository

/**
 * 写一条历史。源、目标语言码都有效时才写入，否则返回 0。
 */
suspend fun insertHistory(viewModel: TranslateViewModel, translation: TextTranslatorBean): Long {
    val srcLang = viewModel.sourceLanguageCode
    val dstLang = viewModel.targetLanguageCode
    val srcContent = translation.sourceContent
    val dstContent = translation.targetContent
    // Stays 0 when either code is invalid, so a skipped insert returns 0; otherwise it holds the
    // id the DAO returns.
    var id = 0L
    if (LanguageRepository.getInstance().isValidLanguageCode(srcLang) &&
        LanguageRepository.getInstance().isValidLanguageCode(dstLang)
    ) {
        val bean = TextTransHistoryBean(srcLang, dstLang, srcContent, dstContent)
        id = HistoryRepository.historyDao().insert(bean)
    }
    return id
}
