/*
 * Handles a tap on a row by reporting a language that is not yet selected to the dialog's callback
 * with true, then always closes the picker.
 */
package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

class SelectLanguageClickListener(val dialog: LanguagePickerDialog) : RowClickListener<Language> {

    override fun onItemClick(
        view: View,
        holder: BindingViewHolder,
        language: Language,
    ) {
        if (!language.isSelected) dialog.callback?.onLanguageSelected(language, true)
        dialog.dismiss()
    }
}
