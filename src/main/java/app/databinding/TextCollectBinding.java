/*
 * Binds the collect page of history_text_trans_collect, which HistoryBinderMapper creates once the
 * root's tag matches. It passes a null component and the nine views found under the root to
 * LottieStateBindingBase, and turns every binding hook into a no-op because the layout has no
 * variables.
 */
package app.databinding;

import android.view.View;

import com.evtalix.translator.R;

/** Binding of layout history_text_trans_collect (texttrans.TextCollectFragment). */
public class TextCollectBinding extends LottieStateBindingBase {
    public TextCollectBinding(View root) {
        super(null, root, root.findViewById(R.id.collect_back), root.findViewById(R.id.collect_forward),
                root.findViewById(R.id.collect_home), root.findViewById(R.id.collect_refresh),
                root.findViewById(R.id.collect_first_animation), root.findViewById(R.id.collect_second_animation),
                root.findViewById(R.id.collect_status), root.findViewById(R.id.collect_title), root.findViewById(R.id.collect_subtitle));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reporting nothing pending makes executePendingBindings a no-op.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
