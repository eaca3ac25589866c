package ui

import android.view.View

/** The menu's stop button (kind 0): turns the ball off. */
class StopButtonClickListener(private val view: TranslateFloatView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) view.listener.onStop(view)
    }
}
