/*
 * A LinearLayout base for banner indicators, whose subclasses rebuild their child views in
 * refresh.
 */
package com.base.subscribe.widget.banner.indictor

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Banner 指示器基类：[refresh] 按 pager 当前状态重画。 */
abstract class BaseBannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    abstract fun refresh()
}
