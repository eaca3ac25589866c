package subscribe.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the bar while a progress step runs, until the page completed. */
class ProgressStepListener(private val animator: ProgressBarAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (!animator.completed) {
            animator.target.visibility = View.VISIBLE
        }
    }
}
