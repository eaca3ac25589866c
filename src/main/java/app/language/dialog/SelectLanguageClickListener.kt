package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.HistoryClickCallback

class SelectLanguageClickListener(val dialog: LanguagePickerDialog) : HistoryClickCallback<Language> {

    override fun onItemClick(
        view: View,
        holder: BindingViewHolder,
        item: Language,
    ) {
        val mode = LanguagePickerDialog.STYLE_NORMAL
        val data2 = item
        // Notifies only when the item isn't already selected, with true as the second argument.
        // The dialog always closes.
        if (!data2.isSelected) dialog.callback?.onLanguageSelected(data2, true)
        dialog.dismiss()
    }
}
