package content

import android.Manifest
import androidx.fragment.app.Fragment
import com.evtalix.translator.domain.model.Language
import permission.PermissionRequest
import recycler.binding.BindingAdapter
import speech.AsrController
import speech.AsrListener
import speech.AsrRecognizer

/** The voice tab's page: voice conversation translation. */
class TranslatorFragment : Fragment() {
    var sourceLanguage: Language? = null
    var targetLanguage: Language? = null

    /** The conversation shown on the page. */
    var listAdapter: BindingAdapter<Any>? = null

    val asrController: AsrController by lazy { AsrRecognizer(object : AsrListener {}) }

    /** Shows [language] on the source ([isSource]) or target label. */
    fun updateLanguageLabel(language: Language?, isSource: Boolean) {
        if (isSource) sourceLanguage = language else targetLanguage = language
    }

    /** Asks for storage access from [fragment], which recording needs. */
    fun requestStoragePermission(fragment: Fragment) {
        PermissionRequest(fragment).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Explains a refused [permission] ("RECORD_AUDIO" or storage). */
    fun showPermissionDialog(fragment: Fragment, permission: String) {
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
