/*
 * Inflates the grid item layout and looks up its two image views once, keeping them in final
 * fields for an adapter to use. The private constructor leaves inflate as the only way to build
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.picker.R;

/** View binding of layout/image_media_item: one image of the picker's grid and its select icon. */
public final class ImageMediaItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final ImageView image;
    public final ImageView icSelect;

    private ImageMediaItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.image);
        icSelect = rootView.findViewById(R.id.icSelect);
    }

    @NonNull
    public static ImageMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false takes its layout params without attaching. The view is added
        // only when asked and when parent is non-null.
        View root = inflater.inflate(R.layout.image_media_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ImageMediaItemBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
