package app.language.dialog

import android.view.View
import com.evtalix.translator.domain.model.Language
import recycler.binding.BindingViewHolder
import recycler.binding.HistoryClickCallback

class SourceLanguageClickListener(
    private val owner: CameraLanguageSelectedDialog
) : HistoryClickCallback {
    override fun onItemBound(holder: BindingViewHolder) {

    }

    override fun onItemClick(
        view: View, holder: BindingViewHolder, data: Any
    ) {
        val language = data as Language
        val i = CameraLanguageSelectedDialog.zero
        val dialogs = this.owner

        // Only a language that is not already selected is reported, with isSource true. The dialog
        // closes either way.
        if ((!language.isSelected)) {
            dialogs.listener?.onLanguageSelected(language, true)
        }
        dialogs.dismiss()
    }
}
