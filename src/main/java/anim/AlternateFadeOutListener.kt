/*
 * Sets the target GONE, which frees its layout space. A cancelled fade-out also reaches
 * onAnimationEnd, so the view is hidden then too.
 */
package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the bar once its fade-out ends. */
class AlternateFadeOutListener(private val animator: subscribe.ui.ProgressBarAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.target.visibility = View.GONE
    }
}
