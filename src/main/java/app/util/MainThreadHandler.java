/*
 * Static helpers that run work on the main thread through one shared main-looper Handler, plus
 * idle-time scheduling that only the main thread may request.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

public final class MainThreadHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postIdle(@NonNull Runnable runnable) {
        if (!(Looper.getMainLooper() == Looper.myLooper())) {
            throw new IllegalStateException("postIdle() must be main UI Thread");
        }
        // After the check above, myQueue is the main thread's queue.
        Looper.myQueue().addIdleHandler(new IdleHandlerAdapter(runnable));
    }

    public static void removeCallbacks(@NonNull Object object) {
        // Removes pending callbacks and messages whose token equals object, such as those posted
        // with postDelayedWithToken and the same token string.
        mainHandler.removeCallbacksAndMessages(object);
    }

    public static void postDelayed(long delayMillis, @NonNull Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayedWithToken(@NonNull String token, long delay, @NonNull Runnable r) {
        HandlerCompat.postDelayed(mainHandler, r, token, delay);
    }

    public static void post(@NonNull Runnable r) {
        mainHandler.post(r);
    }
}
