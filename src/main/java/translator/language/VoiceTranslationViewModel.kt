/*
 * Holds the page's source and target languages as observable LiveData. Only the source is typed to
 * allow null.
 */
package translator.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtalix.translator.domain.model.Language

/** The simultaneous page's language pair. */
class VoiceTranslationViewModel : ViewModel() {
    val sourceLanguage = MutableLiveData<Language?>()
    val targetLanguage = MutableLiveData<Language>()
}
