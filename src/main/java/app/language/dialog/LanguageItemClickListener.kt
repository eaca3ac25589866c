/*
 * Handles a tap on a language row. An already selected row whose code the repository does not
 * support only closes the picker; any other row goes to the dialog's callback with false.
 */
package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

class LanguageItemClickListener(val dialog: LanguagePickerDialog) : RowClickListener<Language> {

    override fun onItemClick(
        view: View,
        holder: BindingViewHolder,
        language: Language,
    ) {
        val code = language.language
        if (language.isSelected && !LanguageRepository.instance.isSupported(code)) {
            dialog.dismiss()
            return
        }
        dialog.callback?.onLanguageSelected(language, false)
        dialog.dismiss()
    }
}
