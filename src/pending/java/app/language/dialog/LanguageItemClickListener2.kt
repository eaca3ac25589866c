package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.HistoryClickCallback

internal class LanguageItemClickListener2(private val dialog: SimLangChoiceDialog) : HistoryClickCallback {
    override fun onItemClick(view: View?, holder: BindingViewHolder?, item: Any?) {
        // This cast throws if the item is null or not a Language.
        val language = item as Language
        // Tapping the already-selected language notifies no one, but the dialog still closes.
        if (!language.isSelected) {
            dialog.selectionListener?.onLanguageSelected(language)
        }
        dialog.dismiss()
    }

    override fun onItemBound(holder: BindingViewHolder?) = Unit
}
