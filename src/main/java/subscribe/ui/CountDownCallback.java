/*
 * Drives a countdown display from MyCountDownTimer events for one of two pages. Each constructor
 * sets exactly one of holder or controller, and every callback checks controller first and falls
 * back to holder. Start shows "3", each tick shows the remaining whole seconds, and finish sets
 * the page's finished flag, hides the countdown text and shows the close control. On the
 * single-product page every view is reached through lottieBinding, and each update is skipped when
 * that binding or the view is null.
 */
package subscribe.ui;

import app.product.MultProductFragment;
import product.SingleProductFragment;

import android.view.View;
import android.widget.TextView;

import com.base.subscribe.utils.MyCountDownTimer;

/**
 * 倒计时回调，更新倒计时文本，结束后显示关闭按钮
 * (of the single product page, or of the multi-product page when made with one)
 */
public final class CountDownCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final SingleProductFragment holder;

    public final MultProductFragment controller;

    public CountDownCallback(SingleProductFragment holder) {
        this.holder = holder;
        this.controller = null;
    }

    public CountDownCallback(MultProductFragment multProductFragment) {
        this.holder = null;
        this.controller = multProductFragment;
    }

    @Override
    public final void onStart(long total) {
        super.onStart(total);
        if (controller != null) {
            // Always starts at "3", whatever total is.
            controller.getBinding().getCountdownText().setText("3");
            return;
        }
        TextView countDownText = null;
        if (holder.lottieBinding != null) {
            countDownText = holder.lottieBinding.countdownText;
        }
        if (countDownText != null) {
            countDownText.setText("3");
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (controller != null) {
            // Integer division truncates: 2999 ms remaining shows "2", and anything under 1000 ms
            // shows "0".
            controller.getBinding().getCountdownText().setText(String.valueOf(millisUntilFinished / 1000));
            return;
        }
        TextView countDownText = null;
        if (holder.lottieBinding != null) {
            countDownText = holder.lottieBinding.countdownText;
        }
        if (countDownText != null) {
            countDownText.setText(String.valueOf(millisUntilFinished / 1000L));
        }
    }

    @Override
    public final void onFinish() {
        if (controller != null) {
            // Multi-product page: record that the countdown ended, then swap the countdown text
            // for the close button.
            controller.countdownFinished = true;
            controller.getBinding().getCountdownText().setVisibility(View.GONE);
            // The close button appears only when closeEnabled is true.
            controller.getBinding().getCloseButton().setVisibility(controller.closeEnabled ? View.VISIBLE : View.GONE);
            return;
        }
        // Single-product page, reached only when controller is null, which means the holder
        // constructor was used.
        holder.finished = true;
        View countDownText = null;
        if (holder.lottieBinding != null) {
            countDownText = holder.lottieBinding.countdownText;
        }
        if (countDownText != null) {
            countDownText.setVisibility(View.GONE);
        }
        // 关闭按钮显示
        View closeIcon = null;
        if (holder.lottieBinding != null) {
            closeIcon = holder.lottieBinding.closeIcon;
        }
        if (closeIcon != null) {
            closeIcon.setVisibility(View.VISIBLE);
        }
    }
}
