package ui

import android.view.View

/** The menu's ball (kind 0): folds the buttons away or opens them again. */
class SwitchButtonClickListener(private val view: TranslateFloatView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 0) return
        val area = view.transArea ?: return
        area.visibility = if (area.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
