package tasks;

import androidx.annotation.NonNull;

/**
 * Told once a task completes, whether it succeeded or failed.
 */
public interface CompletionListener {
    void onComplete(@NonNull Task result);
}
