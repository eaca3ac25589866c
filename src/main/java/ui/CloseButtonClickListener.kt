package ui

import android.view.View

/** The menu's close button (kind 0): closes the menu and puts the ball back. */
class CloseButtonClickListener(private val view: TranslateFloatView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) view.listener.onClose(view)
    }
}
