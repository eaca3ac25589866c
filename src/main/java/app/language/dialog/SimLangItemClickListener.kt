/*
 * Reports a tapped language in the SimLangChoiceDialog list to the dialog's listener, then always
 * dismisses the dialog.
 */
package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

internal class SimLangItemClickListener(private val dialog: SimLangChoiceDialog) : RowClickListener<Language> {
    override fun onItemClick(view: View, holder: BindingViewHolder, language: Language) {
        // Tapping the already-selected language only closes the dialog, with no exception for
        // fromPage.
        if (!language.isSelected) {
            dialog.languageSelectListener?.onLanguageSelected(language)
        }
        dialog.dismiss()
    }

}
