package gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.picker.callback.MediaSelector

/** The picker's image grid (the picker's own issue fills it); [applySelected] hands the choice back. */
class PickerFragment : Fragment() {
    val viewModel: Lazy<PickerViewModel> = viewModels()
    var connection: ConnectionImpl? = null

    /** Ends the picker with the chosen images. */
    fun applySelected() {
        connection?.deliver(ArrayList(MediaSelector.selectedMedias))
    }
}
