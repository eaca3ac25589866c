package app.ui2

import android.view.View

/** A view-holding screen part that handles its own clicks (PayClickListener / ProductClickListener code 0). */
interface ActionView {
    fun onViewClick(v: View)
}
