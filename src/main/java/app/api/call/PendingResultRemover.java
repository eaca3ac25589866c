/*
 * Completion listener that removes its TaskCompletionSource from the owning PendingResultTracker's
 * pendingTasks once the task finishes, so cancelPending no longer fails it.
 */
package app.api.call;

import androidx.annotation.NonNull;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class PendingResultRemover implements CompletionListener {
	public final PendingResultTracker owner;
	public final TaskCompletionSource taskCompletionSource;


	@Override
	public final void onComplete(@NonNull Task task) {
		owner.pendingTasks.remove(taskCompletionSource);
	}

	public PendingResultRemover(PendingResultTracker owner, TaskCompletionSource taskCompletionSource) {
		this.owner = owner;
		this.taskCompletionSource = taskCompletionSource;
	}
}
