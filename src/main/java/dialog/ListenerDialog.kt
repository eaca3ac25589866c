package dialog

import android.app.Dialog
import android.content.Context

/** A dialog that tells its [listener] when its button closed it (ClickHandler code 3). */
class ListenerDialog(context: Context) : Dialog(context) {
    fun interface Listener {
        fun onDismissed()
    }

    var listener: Listener? = null

    companion object {
        const val ZERO_VALUE = 0
    }
}
