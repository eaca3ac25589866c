/*
 * Relays each change notification to the wrapped RecyclerView observer, adding offset to every
 * position so that one adapter's rows are reported after the rows placed in front of them.
 * onChanged has no position and passes through unchanged, and listener is only held here, never
 * called.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Forwards change notifications to the wrapped observer, shifting positions by the offset. */
public final class OffsetDataObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView.AdapterDataObserver observer;
    /**
     * Read at each callback, so a new value affects only later notifications; with offset 3, an
     * insert at position 0 reaches the wrapped observer as position 3.
     */
    public int offset;
    public Listener listener;

    /** Told when the number of rows before the wrapped adapter's changes. */
    public interface Listener {
        void onOffsetChanged(int offset);
    }

    public OffsetDataObserver(@NonNull RecyclerView.AdapterDataObserver observer, int offset) {
        this.observer = observer;
        this.offset = offset;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        observer.onItemRangeChanged(offset + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        observer.onItemRangeChanged(offset + positionStart, itemCount, payload);
    }

    @Override
    public void onChanged() {
        observer.onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(offset + positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends shift by the same offset, so the moved span keeps its size and direction.
        observer.onItemRangeMoved(fromPosition + offset, toPosition + offset, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(offset + positionStart, itemCount);
    }
}
