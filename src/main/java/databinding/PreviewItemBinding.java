/*
 * Inflates the preview page layout and keeps its zoomable PhotoView in a final field, so a caller
 * can bind an image without searching the view tree. The private constructor leaves inflate as the
 * only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.media.picker.R;

/** View binding of layout/preview_item: one full-size image of the picker's preview. */
public final class PreviewItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final PhotoView photoView;

    private PreviewItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        photoView = rootView.findViewById(R.id.photoView);
    }

    @NonNull
    public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params here. Attaching happens below, and only when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.preview_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PreviewItemBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
