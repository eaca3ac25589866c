/*
 * Shows one of three guide screens, chosen by guideType, each pairing a title, a description and a
 * bundled Lottie animation, with a close button that dismisses the dialog.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.R
import app.screen.ScreenTranslateActivity
import app.util.Clicks
import com.airbnb.lottie.LottieAnimationView

class FunctionGuideDialog(ctx: ScreenTranslateActivity, val guideType: Int) : Dialog(ctx, R.style.Loading) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.function_guide_dialog)


        // The non-null assertions throw while the dialog is being created if the layout lacks
        // these views.
        val tv_title = findViewById<TextView>(R.id.tv_title)!!
        val tv_desc = findViewById<TextView>(R.id.tv_desc)!!

        val lottieView = findViewById<LottieAnimationView>(2131297032)!!
        // A guideType of 0 picks the first guide, 1 the second, and any other value, including
        // negatives, falls through to the third.
        if (guideType == 0) {
            tv_title.text = context.getString(R.string.START_SLOW_TRANSLATION)
            tv_desc.text = context.getString(R.string.long_press_function_option_to_show_start_menu_then_slow_translation_to_begin_)
            lottieView.setAnimation("lottie_function_guide_one.json")
        } else if (guideType == 1) {
            // The second guide only swaps the animation, so its title and description stay as the
            // layout declares them.
            lottieView.setAnimation("lottie_function_guide_two.json")
        } else {
            tv_title.text = context.getString(R.string.start_to_speak)
            tv_desc.text = context.getString(R.string.long_press_function_option_to_show_start_menu_then_select_start_to_speak_to_unlock_more_translation_features)
            lottieView.setAnimation("lottie_function_guide_three.json")
        }

        val closeView = findViewById<View>(R.id.ivClose)!!
        Clicks.click(closeView) {
            dismiss()
        }
    }
}
