/*
 * Wraps the image preview layout as a ViewBinding. inflate() inflates the layout and passes its
 * root to the private constructor, which finds the back button, index text and checkbox once by
 * id; getRoot() returns that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.media.picker.R;

/** View binding of layout/activity_preview_image_media (com.media.picker.ui.PreviewImageMediaActivity). */
public final class ActivityPreviewImageMediaBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final ImageView back;
    public final TextView index;
    public final ImageView checkbox;

    private ActivityPreviewImageMediaBinding(@NonNull View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        index = rootView.findViewById(R.id.index);
        checkbox = rootView.findViewById(R.id.checkbox);
    }

    @NonNull
    public static ActivityPreviewImageMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // itself.
        return new ActivityPreviewImageMediaBinding(inflater.inflate(R.layout.activity_preview_image_media, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
