/*
 * Holds the views of one banner item, so callers reach the image without looking it up; getRoot
 * hands back the ConstraintLayout root that was passed in.
 */
package subscribe.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_sub_banner_item: a ConstraintLayout root holding the banner image.
 */
public final class SubBannerItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageView;

    public SubBannerItemBinding(ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
