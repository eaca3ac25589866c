package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

class SourceLanguageClickListener(
    private val dialog: CameraLanguageSelectedDialog
) : RowClickListener<Language> {
    override fun onItemClick(
        view: View, holder: BindingViewHolder, language: Language
    ) {
        // The recent list's rows: only a language that is not already selected is reported, as a
        // pick from the recent list. The dialog closes either way.
        if (!language.isSelected) {
            dialog.listener?.onLanguageSelected(language, true)
        }
        dialog.dismiss()
    }
}
