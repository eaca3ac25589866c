/*
 * Looks up the preview screen's views once, in the constructor, and keeps them in final fields.
 * PlainBinding supplies the no-op binding behaviour and tags the root before any lookup, and
 * PhotoPageBinding wraps the photo page's subtree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtalix.translator.R;

/** activity_image_preview: the language bar, the photo page and the result's buttons. */
public final class ImagePreviewBinding extends PlainBinding {
    public final ConstraintLayout layout;
    public final View closeButton;
    public final TextView sourceText;
    public final View swapButton;
    public final TextView targetText;
    public final PhotoPageBinding pageBinding;
    public final View copyButton;
    public final View editButton;

    public ImagePreviewBinding(View root, Object component) {
        super(component, root);
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        layout = (ConstraintLayout) root;
        closeButton = root.findViewById(R.id.preview_close_button);
        sourceText = root.findViewById(R.id.preview_source_text);
        swapButton = root.findViewById(R.id.preview_swap_button);
        targetText = root.findViewById(R.id.preview_target_text);
        copyButton = root.findViewById(R.id.preview_copy_button);
        editButton = root.findViewById(R.id.preview_edit_button);
        // If the preview_photo_page id is absent from the layout, PhotoPageBinding receives null.
        pageBinding = new PhotoPageBinding(root.findViewById(R.id.preview_photo_page), null);
    }
}
