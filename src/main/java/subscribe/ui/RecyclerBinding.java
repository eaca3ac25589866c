/*
 * Holds the record page's root, a nested CountDownBinding and the RecyclerView, so the page
 * reaches them without lookups.
 */
package subscribe.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The purchase-record page (fragment_open_record_layout): the network-error block with its retry, and the list. */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public final CountDownBinding headerBinding;
    public final RecyclerView recyclerView;

    /**
     * The nested binding is kept whole, so its own views are reached through headerBinding rather
     * than from this class.
     */
    public RecyclerBinding(@NonNull ConstraintLayout rootLayout, CountDownBinding headerBinding, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
