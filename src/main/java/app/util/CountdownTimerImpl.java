/*
 * Android countdown timer that forwards each tick and the finish event to whatever listener its
 * owning holder has at that moment. It reads the listener again for every call, so the listener
 * can be swapped or cleared while the timer runs.
 */
package app.util;

import android.os.CountDownTimer;

public final class CountdownTimerImpl extends CountDownTimer {
    public final CountdownHolder owner;

    public CountdownTimerImpl(CountdownHolder countdownHolder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = countdownHolder;
    }

    @Override
    public final void onFinish() {
        // Report a final zero tick before finishing
        CountdownHolder.TickListener tickListener = this.owner.listener;
        if (tickListener != null) {
            tickListener.onTick(0);
        }
        // Read again because the zero-tick callback may have replaced or cleared the listener.
        tickListener = this.owner.listener;
        if (tickListener != null) {
            tickListener.onFinish();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CountdownHolder.TickListener tickListener = this.owner.listener;
        if (tickListener != null) {
            tickListener.onTick(millisUntilFinished);
        }
    }
}
