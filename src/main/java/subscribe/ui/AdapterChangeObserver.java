/*
 * Turns every RecyclerView adapter notification into one call of a no-argument callback, so a
 * listener can react to any data change without caring what changed. Each of the six overrides
 * first lets the base observer run and then invokes the callback: full change, range change with
 * and without payload, insert, move and remove. Positions, counts and payloads are not passed on.
 */
package subscribe.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * 监听Adapter数据变化
 */
public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Runs once per notification, after the base method, and its return value is ignored; a change
     * covering ten items still yields a single call.
     */
    public final Function0 callback;

    public AdapterChangeObserver(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        callback.invoke();
    }


    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        callback.invoke();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        callback.invoke();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        callback.invoke();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        callback.invoke();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        callback.invoke();
    }
}
