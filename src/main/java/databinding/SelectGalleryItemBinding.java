/*
 * Inflates the chosen-image layout and keeps its image and delete views in final fields, so a
 * caller can set the picture and hook the delete button without searching the tree. Only inflate
 * builds it.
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

/** View binding of layout/select_gallery_item: a chosen image and its delete button. */
public final class SelectGalleryItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final ImageView image;
    public final ImageView delete;

    private SelectGalleryItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.image);
        delete = rootView.findViewById(R.id.delete);
    }

    @NonNull
    public static SelectGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. With
        // attachToParent true and a null parent, the view still comes back detached.
        View root = inflater.inflate(R.layout.select_gallery_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SelectGalleryItemBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
