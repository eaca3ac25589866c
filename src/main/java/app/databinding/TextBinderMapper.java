/*
 * Builds the text page's two bindings from a layout id and resolves those layout ids from their
 * tags. For a layout it knows, getDataBinder insists on the root's _0 tag and throws otherwise, so
 * a stale or missing tag fails loudly instead of yielding null; layout ids it does not know return
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtalix.translator.R;

/**
 * The text page's part of the data-binding mapper: layout fragment_text_translation binds to
 * FragmentTextTranslationBinding, layout dialog (the language picker) to DialogBinding. Joined by androidx.databinding.DataBinderMapperImpl.
 */
public class TextBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_text_translation) {
            if ("layout/fragment_text_translation_0".equals(view.getTag())) {
                return new FragmentTextTranslationBinding(view, component);
            }
            // For example, a root with no tag throws with a message ending in Received: null.
            throw new IllegalArgumentException("The tag for fragment_text_translation is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.dialog) {
            if ("layout/dialog_0".equals(view.getTag())) {
                return new DialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings spanning several roots are not handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_text_translation_0".equals(tag)) return R.layout.fragment_text_translation;
        // Any other tag, null included, maps to 0.
        return "layout/dialog_0".equals(tag) ? R.layout.dialog : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
