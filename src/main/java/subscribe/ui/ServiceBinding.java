/*
 * Wraps one untyped object that serves either as a job store to clean up under a sync guard or as
 * a constraint layout root for a view binding, depending on which method is called.
 */
package subscribe.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import guard.SyncGuard;

import store.JobStore;

public final class ServiceBinding implements ViewBinding, SyncGuard.CriticalSection {

    public final Object root;

    public ServiceBinding(Object root) {
        this.root = root;
    }

    @Override
    public final Object execute() {
        // Here root must be a JobStore, and the result of cleanUp is passed back as the critical
        // section's return value.
        return ((JobStore) this.root).cleanUp();
    }

    @Override
    public final View getRoot() {
        // Here root must be a ConstraintLayout; a JobStore would throw ClassCastException.
        return (ConstraintLayout) this.root;
    }

}
