/*
 * Maps three photo layouts between their tag strings and layout ids and builds the matching
 * binding, handing the data-binding component to each. Unlike the history and text mappers,
 * getDataBinder never checks the root's tag, so any root inflated from one of these layouts is
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtalix.translator.R;

/** The photo part's layouts bound through DataBindingUtil: the preview, the language sheet and
 * the camera permission dialog (TextDialog). */
public final class PhotoBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_image_preview) return new ImagePreviewBinding(view, component);
        if (layoutId == R.layout.dialog_sim_lang) return new DialogSimLangBinding(view, component);
        if (layoutId == R.layout.text_dialog) return new TextDialogBinding(view, component);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This mapper does not build bindings that span several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the _0 tags are recognised; any other tag, including null, gives 0, meaning no
        // layout here.
        if ("layout/activity_image_preview_0".equals(tag)) return R.layout.activity_image_preview;
        if ("layout/dialog_sim_lang_0".equals(tag)) return R.layout.dialog_sim_lang;
        if ("layout/text_dialog_0".equals(tag)) return R.layout.text_dialog;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
