/*
 * Animates a dot page indicator while a pager scrolls. Each onPageScrolled call stretches or
 * shrinks the dot at position and the dot after it, which wraps to 0 after the last dot. When the
 * selected and normal colors differ, it also cross-fades their background colors, then redraws the
 * indicator. lastPosition and nextPosition keep the previous call's pair, so later calls can
 * reset, through resetDot, any dots left widened when scrolling jumps or wraps. Both start at -1,
 * so the first call resets nothing.
 */
package subscribe.ui

import app.ui2.MessageFormatter
import com.base.subscribe.widget.banner.indictor.BannerIndicator

class BannerPageScroller(private val indicator: BannerIndicator) {
    private var lastPosition = -1
    private var nextPosition = -1

    fun onPageScrolled(animation: Float, position: Int) {

        //防止越界
        val endPosition = indicator.dots.size - 1
        var realAnimation: Float = animation
        if ((position == endPosition)) {
            // At the last index the offset is lowered by 0.0001, so an offset of 1.0 becomes
            // 0.9999.
            realAnimation -= (0.0001).toFloat()
        }
        //真实的下一个要变色的点
        val realNext = if (indicator.dots.size == 0) 0
        else (position + 1) % indicator.dots.size
        //改变position位置的view的宽度
        if (position < 0) return
        // Negative positions have already returned, and dots is indexed directly, so position must
        // also be below dots.size.
        val mDot = indicator.dots[position]
        mDot.layoutParams.width =
                MessageFormatter.lerp(
                        1F,
                        realAnimation,
                        (indicator.dotCount - 1) * indicator.dotsSize,
                        indicator.dotsSize
                )
                        .toInt()
        mDot.requestLayout()

        //改变realNext位置的view的宽度
        if (realNext >= 0 && realNext < indicator.dots.size) {
            val mDotNext = indicator.dots[realNext]
            // The next dot grows linearly from dotsSize: with dotsSize 10, dotCount 3 and offset
            // 0.5, its width is 10 + 10*2*0.5 = 20.
            mDotNext.layoutParams.width =
                    (indicator.dotsSize +
                            indicator.dotsSize * (indicator.dotCount - 1) * realAnimation).toInt()
            mDotNext.requestLayout()

            // Both backgrounds must be GradientBackgroundDrawable, or these casts throw.
            val dotPrevBg = mDot.background as GradientBackgroundDrawable
            val dotNextBg = mDotNext.background as GradientBackgroundDrawable
            if (indicator.selectedDotColor != indicator.dotsColor) {
                //改变实现颜色渐变的点背景色
                val prevColor = indicator.argbEvaluator.evaluate(
                        realAnimation,
                        indicator.selectedDotColor,
                        indicator.dotsColor
                ) as Int
                val nextColor = indicator.argbEvaluator.evaluate(
                        realAnimation,
                        indicator.dotsColor,
                        indicator.selectedDotColor
                )
                dotNextBg.setColor(nextColor as Int)
                if (indicator.isLoop) {
                    // In loop mode the outgoing dot keeps the full selected color while position
                    // is at or before the pager's current page; pager must be non-null here.
                    if ((position <= indicator.pager!!.currentPage())) {
                        dotPrevBg.setColor(indicator.selectedDotColor)
                    } else {
                        dotPrevBg.setColor(prevColor)
                    }
                } else {
                    dotPrevBg.setColor(prevColor)
                }
            }
        }
        indicator.invalidate()

        if (lastPosition != -1) {
            if (position > lastPosition) {
                // Forward jump: with lastPosition 1 and position 3, dots 1 and 2 are reset.
                for (i in lastPosition until position) {
                    resetDot(i)
                }
            }
            // realNext fell below the previous next dot, either by wrapping to 0 or by scrolling
            // back.
            if (realNext < nextPosition) {
                if (realNext == 0) {
                    // After a wrap, every dot before the old next index is reset.
                    for (i in 0 until nextPosition) {
                        resetDot(i)
                    }
                } else {
                    // Otherwise the old next dot and the dots above realNext are reset; with
                    // nextPosition 3 and realNext 1, that is dot 3, then 2 and 3 again.
                    resetDot(nextPosition)
                    for (i in realNext + 1..nextPosition) {
                        resetDot(i)
                    }
                }
            }
        }
        // Stored so the next call can tell how far the pair moved.
        lastPosition = position
        nextPosition = realNext
    }

    /**
     * 重置某一个点的宽度以及颜色
     *
     * @param idx idx
     */
    fun resetDot(idx: Int) {
        indicator.dots[idx].layoutParams.width = indicator.dotsSize.toInt()
        indicator.dots[idx].requestLayout()
        indicator.setDotState(idx)
    }

}
