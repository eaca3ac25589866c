package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.HistoryClickCallback

internal class FromPageItemClickListener(private val dialog: SimLangChoiceDialog) : HistoryClickCallback {
    override fun onItemClick(view: View?, holder: BindingViewHolder?, item: Any?) {
        val language = item as Language
        // From "from_page_screen" the listener is told even when the tapped language is already
        // selected; the dialog always closes.
        if (!language.isSelected || dialog.fromPage == "from_page_screen") {
            dialog.selectionListener?.onLanguageSelected(language)
        }
        dialog.dismiss()
    }

    override fun onItemBound(holder: BindingViewHolder?) = Unit
}
