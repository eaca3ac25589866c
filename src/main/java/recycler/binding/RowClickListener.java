package recycler.binding;

import android.view.View;

/**
 * Listens to the rows of a BindingAdapter: a click on a row reports its item; {@link #bindLongClick}
 * adds further listeners (a long press) to each new row.
 */
public interface RowClickListener<T> {
    void onItemClick(View view, BindingViewHolder holder, T item);

    default void bindLongClick(BindingViewHolder holder) {
    }

    /** Wires a new row: its click reports the row's item, then the further listeners. */
    @SuppressWarnings("unchecked")
    default void attachToHolder(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            Object item = holder.item();
            if (item != null) onItemClick(v, holder, (T) item);
        });
        bindLongClick(holder);
    }
}
