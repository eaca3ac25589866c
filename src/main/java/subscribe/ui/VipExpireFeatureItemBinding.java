package subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one cell of the VIP-expired dialog's feature grid (layout_vip_expire_feature_item):
 * the cell, its content box, icon and text.
 */
public final class VipExpireFeatureItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout contentBox;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public VipExpireFeatureItemBinding(FrameLayout root, LinearLayout contentBox, AppCompatImageView imageView, AppCompatTextView textView) {
        this.root = root;
        this.contentBox = contentBox;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
