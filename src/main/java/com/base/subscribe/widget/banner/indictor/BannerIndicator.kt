/*
 * Draws a row of dots for a banner. refresh rebuilds every dot from pageCount and the pager's
 * current page, and setDotState colours a single dot.
 */
package com.base.subscribe.widget.banner.indictor

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import app.pager.PageProvider
import subscribe.ui.GradientBackgroundDrawable

/**
 * 圆点指示器：[pageCount] 个点，[pager] 当前页的点宽 [dotCount] 个点宽、色 [selectedDotColor]，其余点色 [dotsColor]。
 * 翻页时的拉伸与渐变由 subscribe.ui.BannerPageScroller 完成。
 */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseBannerIndicator(context, attrs) {

    val dots = ArrayList<ImageView>()
    var pageCount = 0
    var dotCount = 3
    /**
     * This is 6 dp in pixels. Half of it is also the corner radius, which makes the dots round,
     * and the gap after each dot.
     */
    var dotsSize = 6 * resources.displayMetrics.density
    var selectedDotColor = Color.WHITE
    /**
     * White at half alpha.
     */
    var dotsColor = 0x80FFFFFF.toInt()
    val argbEvaluator = ArgbEvaluator()
    var isLoop = false
    var pager: PageProvider? = null

    override fun refresh() {
        removeAllViews()
        dots.clear()
        // Without a pager, page 0 counts as the current page.
        val current = pager?.currentPage() ?: 0
        for (i in 0 until pageCount) {
            val dot = ImageView(context)
            dot.background = GradientBackgroundDrawable().apply { cornerRadius = dotsSize / 2 }
            // Example at density 2: dotsSize is 12 and dotCount is 3, so the current dot is 36 px
            // wide and the others 12 px, each followed by a 6 px gap.
            val width = if (i == current) dotCount * dotsSize else dotsSize
            addView(dot, LayoutParams(width.toInt(), dotsSize.toInt()).apply { marginEnd = (dotsSize / 2).toInt() })
            dots.add(dot)
            // Called only after the dot has been added to dots, because setDotState looks it up by
            // index.
            setDotState(i)
        }
    }

    /** 按是否当前页给第 [idx] 个点着色 */
    fun setDotState(idx: Int) {
        val selected = idx == (pager?.currentPage() ?: 0)
        (dots[idx].background as GradientBackgroundDrawable).setColor(if (selected) selectedDotColor else dotsColor)
    }
}
