package recycler.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BindingAdapter: knows its adapter, its binder and the item at its position.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {
    public final BindingAdapter<?> adapter;
    private final ItemBinder binder;
    /** Told of clicks on this row (set by the adapter). */
    public RowClickListener<?> attachListener;

    public BindingViewHolder(BindingAdapter<?> adapter, @NonNull View view, ItemBinder binder) {
        super(view);
        this.adapter = adapter;
        this.binder = binder;
    }

    public ItemBinder binder() {
        return binder;
    }

    /** The row's position among the adapter's items (headers of a wrapping adapter left out). */
    public int bindingPosition() {
        return getBindingAdapterPosition() - adapter.getDataOffset();
    }

    public int getItemPosition() {
        return bindingPosition();
    }

    /** The item shown in this row, or null when the row has none now. */
    public Object item() {
        int position = bindingPosition();
        if (position < 0 || position >= adapter.getItems().size()) return null;
        return adapter.getItems().get(position);
    }

    public Object getItem() {
        return item();
    }

    public View getView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void setText(@IdRes int id, CharSequence text) {
        TextView view = itemView.findViewById(id);
        if (view != null) view.setText(text);
    }
}
