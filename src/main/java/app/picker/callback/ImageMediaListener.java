/*
 * Callback for single image selection changes and for clearing the whole selection.
 */
package app.picker.callback;

import com.media.picker.bean.ImageMedia;

public interface ImageMediaListener {
    void onImageSelected(ImageMedia image, boolean isSelected);
    void onSelectionCleared();
}
