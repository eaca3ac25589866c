/*
 * Maps two history layouts to their bindings for the data-binding runtime, in both directions:
 * getLayoutId turns a root tag into a layout id, and getDataBinder turns a layout id plus the
 * inflated root into a binding. A binding is made only when the root carries the expected tag, so
 * both methods depend on the same two tag constants.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtalix.translator.R;

import databinding.ActivityTranslationDetailBinding;

/** The history part's layouts bound through DataBindingUtil: the translation detail page, the favourite page. */
public class HistoryBinderMapper extends DataBinderMapper {
    private static final String DETAIL_TAG = "layout/activity_translation_detail_0";
    private static final String COLLECT_TAG = "layout/history_text_trans_collect_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A wrong or null tag here falls through to the final null rather than throwing.
        if (layoutId == R.layout.activity_translation_detail && DETAIL_TAG.equals(view.getTag())) {
            return new ActivityTranslationDetailBinding(component, view);
        }
        if (layoutId == R.layout.history_text_trans_collect && COLLECT_TAG.equals(view.getTag())) {
            return new TextCollectBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (COLLECT_TAG.equals(tag)) return R.layout.history_text_trans_collect;
        return DETAIL_TAG.equals(tag) ? R.layout.activity_translation_detail : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
