/*
 * A long press moves the fragment from mode 1 to mode 3 and redraws it; the press is reported as
 * handled in every mode.
 */
package translator.language

import android.view.View
import app.weldemex.WeldeMexFragment

class LongClickStartListener(val fragment: WeldeMexFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (fragment.mode == 1) {
            fragment.mode = 3
            fragment.updateUiForMode()
        }
        return true
    }
}
