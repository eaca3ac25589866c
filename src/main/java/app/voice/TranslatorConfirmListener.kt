package app.voice

import app.dialog3.ConfirmDialog
import app.util.AppContextHolder
import com.evtalix.translator.data.source.local.database.AppDatabase
import content.TranslatorFragment

/** Confirm of the voice page's clear dialog: empties the conversation list and its store. */
class TranslatorConfirmListener(private val fragment: TranslatorFragment) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        AppDatabase.getDatabase(AppContextHolder.getContext()).voiceTransDao().deleteAll()
        val adapter = fragment.adapter ?: return
        val count = adapter.items.size
        adapter.items.clear()
        adapter.notifyItemRangeRemoved(0, count)
    }
}
