package subscribe.ui

import android.animation.ValueAnimator

/**
 * While the bar fades, fills it from targetProgress up to its max by the fade's fraction. mode
 * tells which animator variant started the fade (0 or 2).
 */
class FadeUpdateListener(
    private val targetProgress: Int,
    val mode: Int,
    private val animator: ProgressBarAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bar = animator.target
        bar.progress = targetProgress + ((bar.max - targetProgress) * animation.animatedFraction).toInt()
    }
}
