package ui

import android.view.View

/** The menu's writing button (kind 0): opens the page to write a text to translate. */
class WritingButtonClickListener(private val view: TranslateFloatView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) view.listener.onWriting(view)
    }
}
