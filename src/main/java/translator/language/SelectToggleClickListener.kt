package translator.language

import android.view.View
import app.weldemex.WeldeMexEntity
import app.weldemex.WeldeMexFragment

class SelectToggleClickListener(
    val fragment: WeldeMexFragment,
    val holder: WeldeMexFragment.SentenceViewHolder,
    val weldeMexEntity: WeldeMexEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val simul = fragment
        val item = holder
        val entity = weldeMexEntity
        // In mode 1 a click only switches to mode 3 and leaves the row unselected. In mode 3 the
        // icon state is toggled and copied to entity.isSelect and fragment.entities.
        if (simul.mode == 1) {
            simul.mode = 3
            simul.updateUiForMode()
        } else if (simul.mode == 3) {
            item.stateIcon.isSelected = !item.stateIcon.isSelected
            entity.isSelect = item.stateIcon.isSelected
            if (item.stateIcon.isSelected) {
                simul.entities.add(entity)
            } else {
                simul.entities.remove(entity)
            }
        }
    }
}
