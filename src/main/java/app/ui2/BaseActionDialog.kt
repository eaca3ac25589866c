package app.ui2

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog whose buttons go to [onActionClick] (DialogClickListener code 0). */
abstract class BaseActionDialog(context: Context) : Dialog(context) {
    abstract fun onActionClick(v: View?)
}
