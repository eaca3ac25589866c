/*
 * Glide request listener that switches a row between its loaded icon and a text fallback: on
 * failure it fills in and shows the letter view, and on success it hides that view. Both callbacks
 * return false, so Glide still goes on with its own handling of the target, such as setting the
 * error or loaded drawable.
 */
package app.language.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtalix.translator.domain.model.Language

/**
 * Shows or hides the first-letter view of a [LanguageItemBinder] row as its icon fails or loads.
 */
class FirstLetterRequestListener(
    private val firstLetterView: TextView?,
    private val language: Language,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A null letter view makes a failure a no-op; otherwise languages flagged isCheckLanguage
        // get a fixed letter instead of their firstPinYin.
        firstLetterView?.let { v ->
            val firstLetter = if (language.isCheckLanguage) {
                "J"
            } else {
                language.firstPinYin
            }
            v.text = firstLetter
            v.visibility = View.VISIBLE
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        firstLetterView?.visibility = View.GONE
        return false
    }
}
