package translator.language

import android.view.View
import app.weldemex.WeldeMexFragment

class LongClickStartListener(val fragment: WeldeMexFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val simul = fragment
        if (simul.mode == 1) {
            simul.mode = 3
            simul.updateUiForMode()
        }
        // Returns true in every mode, so the long press is consumed and no click follows.
        return true
    }
}
