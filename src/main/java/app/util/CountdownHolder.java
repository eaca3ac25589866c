/*
 * Holds countdown state shared with the timer: the listener for start, tick and finish events, the
 * remaining time and the timer instance.
 */
package app.util;

public final class CountdownHolder {
    public TickListener listener;
    public long millisLeft;
    public CountdownTimerImpl timer;

    public static abstract class TickListenerAdapter implements TickListener {
    }

    public interface TickListener {
        void onFinish();

        void onStart(long millis);

        void onTick(long millis);
    }

    public CountdownHolder(long millisInFuture, long countDownInterval) {
    }
}
