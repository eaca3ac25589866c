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
        // In mode 1 a click only switches to mode 3 and leaves the row unselected. In mode 3 the
        // icon state is toggled and copied to weldeMexEntity.isSelect and fragment.entities.
        if (fragment.mode == 1) {
            fragment.mode = 3
            fragment.updateUiForMode()
        } else if (fragment.mode == 3) {
            holder.stateIcon.isSelected = !holder.stateIcon.isSelected
            weldeMexEntity.isSelect = holder.stateIcon.isSelected
            if (holder.stateIcon.isSelected) {
                fragment.entities.add(weldeMexEntity)
            } else {
                fragment.entities.remove(weldeMexEntity)
            }
        }
    }
}
