/*
 * Animates a ProgressBar toward target values and fades it out once loading reaches 100.
 * setProgressAnimated either tweens progress over 300 ms or, the first time a target of 100 or
 * more arrives, jumps to it, sets completed and calls fadeOut, which animates alpha from 1 to 0
 * over 1500 ms. mode 0 uses FadeUpdateListener with code 0, FadeOutListener and
 * ProgressStepListener. Any other mode uses code 2 and the anim package's alternate listeners.
 * reset makes the bar visible and opaque again.
 */
package subscribe.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressBarAnimator {
    /**
     * Only 0 is special-cased; every other value, including 1, takes the default branches.
     */
    public final int mode;
    public final ProgressBar target;
    /**
     * Set when the first target of 100 or more is seen; nothing here clears it, reset included.
     */
    public boolean completed;
    public ArrayList listeners;
    public ArrayList callbacks;

    public ProgressBarAnimator(ProgressBar target, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.completed = false;
            this.listeners = new ArrayList<>();
            this.callbacks = new ArrayList<>();
            this.target = target;
            return;
        }
        this.completed = false;
        this.listeners = new ArrayList<>();
        this.callbacks = new ArrayList<>();
        this.target = target;
    }

    /**
     * Restores visibility and opacity only; progress and completed keep their values.
     */
    public final void reset() {
        target.setVisibility(View.VISIBLE);
        target.setAlpha(1f);
    }

    public final void fadeOut(int targetProgress) {
        switch (mode) {
            case 0: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 1.0F, 0.0F);
                animator.setDuration(1500L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new FadeUpdateListener(targetProgress, 0, this));
                animator.addListener(new FadeOutListener(this));
                animator.start();
                return;
            }
            default: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 1.0F, 0.0F);
                animator.setDuration(1500L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new FadeUpdateListener(targetProgress, 2, this));
                animator.addListener(new anim.AlternateFadeOutListener(this));
                animator.start();
                return;
            }
        }
    }

    public final void setProgressAnimated(int targetProgress) {
        switch (mode) {
            case 0: {
                int currProgress = target.getProgress();
                // Example: at progress 40, a target of 70 tweens 40 to 70 in 300 ms. A first
                // target of 120 sets completed, ProgressBar clamps progress to its max, and
                // fadeOut receives that clamped value (100 with the default max). Once completed,
                // a later target of 100 only tweens.
                if (targetProgress >= 100 && !completed) {
                    // 加载完毕
                    completed = true;
                    target.setProgress(targetProgress);
                    fadeOut(target.getProgress());
                } else {
                    ObjectAnimator animator = ObjectAnimator.ofInt(target, "progress", currProgress, targetProgress);
                    animator.setDuration(300L);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addListener(new ProgressStepListener(this));
                    animator.start();
                }
                return;
            }
            default: {
                int currProgress = target.getProgress();
                if (targetProgress >= 100 && !completed) {
                    // 加载完毕
                    completed = true;
                    target.setProgress(targetProgress);
                    fadeOut(target.getProgress());
                } else {
                    ObjectAnimator animator = ObjectAnimator.ofInt(target, "progress", currProgress, targetProgress);
                    animator.setDuration(300L);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addListener(new anim.AlternateProgressStepListener(this));
                    animator.start();
                }
                return;
            }
        }
    }
}
