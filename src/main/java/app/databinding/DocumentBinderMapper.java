/*
 * Maps one layout, the document history page, to DocumentHistoryBinding, and maps its root tag
 * back to the layout id. Every other layout, multi-root request or id gives null or 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtalix.translator.R;

import java.util.Collections;
import java.util.List;

import databinding.DocumentHistoryBinding;

/** The document part's layouts bound through DataBindingUtil: the document history page. */
public class DocumentBinderMapper extends DataBinderMapper {
    /**
     * The tag the history page's root view must carry. getDataBinder and getLayoutId both compare
     * against it.
     */
    private static final String HISTORY_TAG = "layout/document_history_page_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match. A view whose tag differs or is
        // null yields null.
        if (layoutId == R.layout.document_history_page_layout && HISTORY_TAG.equals(view.getTag())) {
            return new DocumentHistoryBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, including null, maps to 0.
        return HISTORY_TAG.equals(tag) ? R.layout.document_history_page_layout : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list, so no other mappers are pulled in.
        return Collections.emptyList();
    }
}
