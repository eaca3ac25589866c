package app.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtalix.translator.domain.model.Language

/** The source and target language of a translation page. */
class LanguageViewModel : ViewModel() {
    val sourceLanguage = MutableLiveData<Language?>()
    val targetLanguage = MutableLiveData<Language?>()

    /** Sets [language] as the source when [isSource], else as the target. */
    fun updateLanguage(language: Language?, isSource: Boolean) {
        (if (isSource) sourceLanguage else targetLanguage).value = language
    }
}
