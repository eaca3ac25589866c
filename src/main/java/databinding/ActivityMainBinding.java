/*
 * Binds the push inbox layout: the constructor looks up each view once by id and keeps it in a
 * public final field, and ViewsBinding receives the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtalix.translator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding.ViewsBinding;

/** Binding of layout/activity_main (app.push.MainActivity, the push-message inbox). */
public class ActivityMainBinding extends ViewsBinding {
    public final View back;
    public final TextView titleView;
    public final SmartRefreshLayout refresher;
    public final RecyclerView messageList;
    public final View empty;

    public ActivityMainBinding(@NonNull View root) {
        super(root);
        back = root.findViewById(R.id.back);
        // The title and the empty view use the ids pushInboxTitle and pushEmpty, which differ from
        // the field names.
        titleView = root.findViewById(R.id.pushInboxTitle);
        refresher = root.findViewById(R.id.refresher);
        messageList = root.findViewById(R.id.messageList);
        empty = root.findViewById(R.id.pushEmpty);
    }
}
