package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtalix.translator.R;
import com.github.chrisbanes.photoview.PhotoView;

/** The views of one album page (layout album_page): the picture, its loading mark and its retry. */
public final class PhotoViewHolder {
    @NonNull
    public final View root;
    public final PhotoView photoView;
    public final View loadingView;
    public final TextView messageView;

    public PhotoViewHolder(@NonNull View root) {
        this.root = root;
        photoView = root.findViewById(R.id.album_photo);
        loadingView = root.findViewById(R.id.album_loading);
        messageView = root.findViewById(R.id.album_retry);
    }
}
