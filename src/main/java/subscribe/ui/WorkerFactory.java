/*
 * Holds four untyped objects that are read in one of two ways. As a provider factory, each field
 * is an InstanceProvider, and get() pulls an executor, a job store, a work scheduler and a sync
 * guard from them to build a Scheduler. Built through inflate, the same fields hold the
 * bind-account dialog's root view and its three text views, which the typed getters cast back.
 * Mixing the two ways, for example calling get() on an inflated instance, fails with
 * ClassCastException.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.base.subscribe.R;

import factory.ProviderFactory;

import guard.SyncGuard;

import java.util.concurrent.Executor;

import provider.InstanceProvider;

import scheduling.Scheduler;
import scheduling.WorkScheduler;

import store.JobStore;

public final class WorkerFactory implements ProviderFactory, ViewBinding {

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public WorkerFactory(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        // Each field is read through its own provider, in constructor order, and a new Scheduler
        // is built on every call.
        Executor executor = (Executor) ((InstanceProvider) this.first).get();
        JobStore store = (JobStore) ((InstanceProvider) this.second).get();
        WorkScheduler workScheduler = (WorkScheduler) ((InstanceProvider) this.third).get();
        SyncGuard guard = (SyncGuard) ((InstanceProvider) this.fourth).get();
        return new Scheduler(executor, store, workScheduler, guard);
    }

    /**
     * The bind-account dialog's views: first is the FrameLayout root, then the body text, the bind
     * button and the cancel button.
     */
    public static WorkerFactory inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the detached root, which the
        // caller must attach, for example as a dialog's content view.
        View root = inflater.inflate(R.layout.dialog_bind_account, null, false);
        return new WorkerFactory(root, root.findViewById(R.id.tv_bind_body), root.findViewById(R.id.tv_to_bind), root.findViewById(R.id.tv_bind_cancel));
    }

    public final TextView getTvBindBody() {
        // This accessor and the two below are only valid on an instance created by inflate;
        // otherwise the cast throws.
        return (TextView) this.second;
    }

    public final TextView getTvToBind() {
        return (TextView) this.third;
    }

    public final TextView getTvBindCancel() {
        return (TextView) this.fourth;
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout root created by inflate.
        return (FrameLayout) this.first;
    }
}
