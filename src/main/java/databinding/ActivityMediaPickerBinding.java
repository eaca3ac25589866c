/*
 * Wraps the media picker layout as a ViewBinding. inflate() inflates the layout with no parent and
 * hands its root to the private constructor, which looks up each view once by id; getRoot()
 * returns that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.media.picker.R;

/** View binding of layout/activity_media_picker (com.media.picker.ui.MediaPickerActivity). */
public final class ActivityMediaPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final ImageView ivBack;
    public final TextView title;
    public final ImageView ivArrow;
    public final TextView confirm;
    public final RecyclerView selectList;

    private ActivityMediaPickerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        title = rootView.findViewById(R.id.title);
        ivArrow = rootView.findViewById(R.id.ivArrow);
        confirm = rootView.findViewById(R.id.confirm);
        selectList = rootView.findViewById(R.id.selectList);
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is attached nowhere, so the caller
        // must add the root to a window or parent itself.
        return new ActivityMediaPickerBinding(inflater.inflate(R.layout.activity_media_picker, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
