/*
 * Finds the history page's back and clear buttons, list and empty layouts, refresh layout and list
 * under a root view, and keeps the root as rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.R;

/** Binding of layout/activity_text_history (app.history2.TextHistoryFragment). */
public class ActivityTextHistoryBinding extends ViewsBinding {
    public final View rootLayout;
    public final View backButton;
    public final View listLayout;
    public final View emptyLayout;
    public final View clearButton;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActivityTextHistoryBinding(@NonNull View root) {
        super(root);
        rootLayout = root;
        backButton = root.findViewById(R.id.backButton);
        listLayout = root.findViewById(R.id.listLayout);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        clearButton = root.findViewById(R.id.clearButton);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // The field recyclerView is found by the id historyList, so the field name and the layout
        // id differ.
        recyclerView = root.findViewById(R.id.historyList);
    }
}
