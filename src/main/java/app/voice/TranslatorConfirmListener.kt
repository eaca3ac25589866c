package app.voice

import app.dialog3.ConfirmDialog
import content.TranslatorFragment

/** Confirm of the voice page's clear dialog: empties the conversation list. */
class TranslatorConfirmListener(private val fragment: TranslatorFragment) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        val adapter = fragment.adapter ?: return
        val count = adapter.items.size
        adapter.items.clear()
        adapter.notifyItemRangeRemoved(0, count)
    }
}
