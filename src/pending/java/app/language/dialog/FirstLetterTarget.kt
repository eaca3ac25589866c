package app.language.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import OOo0o.OO00O_2
import com.evtalix.translator.domain.model.Language
import Oo0oo.O00OOO_2

/**
 * FirstLetterTarget part of [LanguageItemBinder]
 */
class FirstLetterTarget(
    private val firstLetterView: TextView?,
    private val language: Language,
) : O00OOO_2<Drawable> {
    /**
     * Shows the letter view: "J" for the check language, its first pinyin otherwise.
     */
    override fun o0(target: OO00O_2) {
        firstLetterView?.let { v ->
            val firstLetter = if (language.isCheckLanguage) {
                "J"
            } else {
                language.firstPinYin
            }
            v.text = firstLetter
            v.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the letter view, whatever the drawable is, even null.
     */
    override fun oo(resource: Drawable?) {
        firstLetterView?.visibility = View.GONE
    }
}
