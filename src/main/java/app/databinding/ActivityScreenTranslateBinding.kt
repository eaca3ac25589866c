/*
 * Inflates the screen translation layout and resolves its eight child views as properties while
 * the constructor runs, so an instance only exists with every view present.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.evtalix.translator.R

/** The views of activity_screen_translate. */
class ActivityScreenTranslateBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each !! turns an id absent from the layout into a NullPointerException during construction.
     */
    val backButton: View = rootView.findViewById<View>(R.id.screen_back)!!
    val guideButton: View = rootView.findViewById<View>(R.id.screen_guide)!!
    val sourceLanguageText: TextView = rootView.findViewById<TextView>(R.id.screen_source_language)!!
    val targetLanguageText: TextView = rootView.findViewById<TextView>(R.id.screen_target_language)!!
    val swapButton: View = rootView.findViewById<View>(R.id.screen_swap)!!
    val floatingBallItem: View = rootView.findViewById<View>(R.id.screen_floating_ball_item)!!
    /**
     * Typed SwitchCompat, so the lookup fails with ClassCastException if that id names another
     * view type.
     */
    val floatingBallSwitch: SwitchCompat = rootView.findViewById<SwitchCompat>(R.id.screen_floating_ball_switch)!!
    val howToUseItem: View = rootView.findViewById<View>(R.id.screen_how_to_use)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The constructor is private, so instances are made here. The layout is inflated with no
         * parent and left unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityScreenTranslateBinding(inflater.inflate(R.layout.activity_screen_translate, null, false))
    }
}
