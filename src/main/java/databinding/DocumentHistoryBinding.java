/*
 * Holds the document history page's views, each looked up by id in the constructor from a root
 * that arrives already inflated; nothing is inflated or bound to data here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evtalix.translator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout document_history_page_layout (the document history page): its views by id,
 * no variables. Built by app.databinding.DocumentBinderMapper.
 */
public final class DocumentHistoryBinding extends RootOnlyBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView retryButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyStateView;

    /**
     * The component comes first and the root second, the reverse order of the single-root bindings
     * that DataBinderMapperImpl builds.
     */
    public DocumentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException when the binding is built.
        rootLayout = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        retryButton = root.findViewById(R.id.retry_button);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyStateView = root.findViewById(R.id.empty_state_view);
    }
}
