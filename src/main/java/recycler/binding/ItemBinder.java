package recycler.binding;

import androidx.annotation.LayoutRes;

/**
 * Binds one kind of item to the rows of its layout. The layout id is also the row's view type
 * (BindingAdapter inflates it by that id). The hooks around a holder's life do nothing unless a
 * binder overrides them.
 */
public abstract class ItemBinder {
    @LayoutRes
    private final int layoutId;

    public ItemBinder(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bind(BindingViewHolder holder, Object item, int position);

    public int viewType() {
        return layoutId;
    }

    public void beforeCreate() {
    }

    public void afterCreate() {
    }

    public void onPartialBind() {
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void onRecycled() {
    }

    public void onFailedToRecycle() {
    }
}
