package app.ocr.album

import android.view.View
import app.multipic.AlbumPageFragment
import com.evtalix.translator.domain.model.LoadState

// Marks the current image as not loaded and reloads it
class ResetMediaClick(
    private val page: AlbumPageFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null current bean skips the reset, but reload still runs.
        val bean = page.currentBean
        if (bean != null) {
            bean.mState = LoadState.NO_START_LOAD
        }
        page.reload()
    }
}
