package app.voice

import android.view.View
import app.weldemex.WeldeMexFragment
import translator.language.SimulStartClick

/** The simultaneous page's start button: starts a session as its hint does. */
class StartClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        SimulStartClick(target as WeldeMexFragment).invoke(v)
    }
}

/** The wave shown while translating: a tap ends the session. */
class WaveClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as WeldeMexFragment
        fragment.stopTranslation()
        fragment.updateUiForMode()
    }
}

/** The clear button: removes every sentence of the page. */
class ClearClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as WeldeMexFragment
        val count = fragment.adapter.items.size
        fragment.adapter.items.clear()
        fragment.entities.clear()
        fragment.adapter.notifyItemRangeRemoved(0, count)
        fragment.updateUiForMode()
    }
}

/** The bar shown while selecting: a tap leaves the selection. */
class SelectionDoneClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as WeldeMexFragment
        fragment.entities.clear()
        fragment.adapter.items.forEach { it.isSelect = false }
        fragment.mode = 1
        fragment.updateUiForMode()
    }
}

/** The selection bar's first button: deletes the selected sentences (ClickHandler code 1). */
class DeleteSelectedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickHandler(target, 1).onClick(v)
    }
}
