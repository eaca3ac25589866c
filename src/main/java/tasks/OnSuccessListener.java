package tasks;

/**
 * Told a task's result when it succeeds.
 */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
