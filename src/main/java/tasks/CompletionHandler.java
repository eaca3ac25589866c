package tasks;

/**
 * Links a completion source to the token that completes it.
 */
public final class CompletionHandler {
    public final TaskCompletionSource<?> completionSource;

    public CompletionHandler(TaskCompletionSource<?> completionSource) {
        this.completionSource = completionSource;
    }
}
