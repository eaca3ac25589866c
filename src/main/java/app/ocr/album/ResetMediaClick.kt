package app.ocr.album

import android.view.View
import app.multipic.AlbumPageFragment
import com.evtalix.translator.domain.model.LoadState

// Marks the current image as not loaded and reloads it
class ResetMediaClick(
    private val binding: AlbumPageFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // A null current bean skips the reset, but reload still runs.
        val temp = binding.currentBean
        if (temp != null) {
            temp.mState = LoadState.NO_START_LOAD
        }
        binding.reload()
    }
}
