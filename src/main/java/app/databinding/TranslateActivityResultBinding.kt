package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The views of the screen-translation result screen: the content that slides in. */
class TranslateActivityResultBinding(private val rootView: View, val contentView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
