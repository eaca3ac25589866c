/*
 * Holds a root ConstraintLayout, an image view and a second untyped View, and getRoot returns the
 * root. The constructor only stores the three references.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final View overlayView;
    public final ConstraintLayout rootLayout;

    public ImageOverlayBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, View overlayView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.overlayView = overlayView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
