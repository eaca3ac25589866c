package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

internal class FromPageItemClickListener(private val dialog: SimLangChoiceDialog) : RowClickListener<Language> {
    override fun onItemClick(view: View, holder: BindingViewHolder, language: Language) {
        // An already-selected language is reported only when fromPage is "from_page_screen".
        if (!language.isSelected || dialog.fromPage == "from_page_screen") {
            dialog.languageSelectListener?.onLanguageSelected(language)
        }
        dialog.dismiss()
    }

}
