package tasks;

import androidx.annotation.NonNull;

public final class TaskExecutors {
    /**
     * Shared instance used to run completion listeners, such as the token link.
     */
    @NonNull
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();

    /**
     * Runs completion listeners on the main thread.
     */
    @NonNull
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
