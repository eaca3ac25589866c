package collect

import android.view.View
import android.widget.Toast
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.TextTransCollectBean
import data.CoroutineHelper
import texttrans.TextCollectFragment
import tts.TtsPlayer
import kotlin.coroutines.Continuation

/** Back: leaves the favourite page. */
class BackClickListener(private val page: TextCollectFragment) : (View) -> Unit {
    override fun invoke(v: View) = page.finish()
}

/** Home: leaves the favourite page for the page under it. */
object CloseClickListener : (View) -> Unit {
    override fun invoke(v: View) = (v.context as TextCollectFragment).finish()
}

/** Refresh: opens the favourite page again, which loads the newest favourite. */
object RefreshClickListener : (View) -> Unit {
    override fun invoke(v: View) = (v.context as TextCollectFragment).recreate()
}

/** Forward (the favourite mark): keeps the shown text among the favourites and marks it. */
class ForwardClickListener(private val page: TextCollectFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (v.isSelected) return
        page.daoLazy.value.insert(TextTransCollectBean().apply {
            srcContent = page.binding?.titleView?.text?.toString()
            dstContent = page.binding?.subtitleView?.text?.toString()
            srcLang = CoroutineHelper.lastHistory?.srcLang
            dstLang = page.ttsCode
            createTime = System.currentTimeMillis()
        })
        v.isSelected = true
    }
}

/** The speaker: reads the translation aloud, its animations showing while it is read. */
class SpeakClickListener(private val page: TextCollectFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val text = page.binding?.subtitleView?.text?.toString() ?: return
        page.isPlaying = true
        TextCollectFragment.switchFirstAnimation(page, true)
        TtsPlayer.play(page, page.ttsCode ?: "", text, object : TtsPlayer.Callback {
            override fun onStart() {}
            override fun onDone() = page.runOnUiThread { stopped() }
            override fun onError() = page.runOnUiThread { stopped() }
        })
    }

    private fun stopped() {
        page.isPlaying = false
        TextCollectFragment.switchFirstAnimation(page, false)
    }
}

/** Loads the favourite kept last (a block that completes without suspending). */
class TextCollectBlock(private val page: TextCollectFragment) : (Continuation<Any?>) -> Any? {
    override fun invoke(c: Continuation<Any?>): Any? = page.daoLazy.value.getLatest()
}

/** Shows the loaded favourite, or nothing when there is none. */
class ResultCallback(private val page: TextCollectFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bean = result as? TextTransCollectBean ?: return
        page.ttsCode = bean.dstLang
        page.binding?.titleView?.text = bean.srcContent
        page.binding?.subtitleView?.text = bean.dstContent
        page.binding?.forwardIcon?.isSelected = true
    }
}

/** A failed load is told in a toast. */
class ErrorCallback(private val page: TextCollectFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Toast.makeText(page, e.message ?: "", Toast.LENGTH_SHORT).show()
}
