package handlers

import android.view.View
import app.translate2.TranslateDetailActivity
import tts.TtsPlayer

/** Click actions of a page by [kind]; 9: the detail page's speaker, reads the translation aloud. */
class IndexedClickHandler(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            9 -> (owner as TranslateDetailActivity).let { page ->
                val bean = page.translateBean ?: return
                // The speaker stays selected while the text is read.
                TtsPlayer.play(page, bean.ttsCode ?: "", bean.target ?: "", object : TtsPlayer.Callback {
                    override fun onStart() = page.runOnUiThread { v.isSelected = true }
                    override fun onDone() = page.runOnUiThread { v.isSelected = false }
                    override fun onError() = page.runOnUiThread { v.isSelected = false }
                })
            }
        }
    }
}
