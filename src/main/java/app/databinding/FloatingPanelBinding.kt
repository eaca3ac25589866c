package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The views of the floating translation panel's page: the panel that slides in. */
class FloatingPanelBinding(private val rootView: View, val panelView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
