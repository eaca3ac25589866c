/*
 * Turns the last history row into the bean the parent page takes under "extra_name" and puts it
 * into the intent before the parent's onCreate runs.
 */
package history

import android.os.Bundle
import app.translate2.TranslateDetailActivity
import com.evtalix.translator.domain.model.TranslateShowBean
import data.CoroutineHelper

/** The detail page of the history row that CoroutineHelper.lastHistory hands over. */
open class HistoryActivity : TranslateDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val item = CoroutineHelper.lastHistory
        // With no row, super.onCreate still runs, since an activity must call it even when it
        // finishes at once.
        if (item == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        intent.putExtra("extra_name", TranslateShowBean(item.srcContent, item.dstContent, item.dstLang))
        super.onCreate(savedInstanceState)
    }
}
