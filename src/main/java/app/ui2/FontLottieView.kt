package app.ui2

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

class FontLottieView: LottieAnimationView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The delegate is reinstalled after every composition is set.
     */
    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
        setFontAssetDelegate(DefaultFontDelegate())
    }

    class DefaultFontDelegate : FontAssetDelegate() {
        private val defaultFont = Typeface.DEFAULT_BOLD

        /**
         * Every font family the animation requests, including null, renders in the platform's
         * default bold typeface.
         */
        override fun fetchFont(fontFamily: String?): Typeface {
            return defaultFont
        }
    }
}
