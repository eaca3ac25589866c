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
public final class FrameProvider implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout dataProvider;
    public final AppCompatImageView viewProvider;
    public final AppCompatTextView imageProvider;

    public FrameProvider(FrameLayout root, LinearLayout dataProvider, AppCompatImageView viewProvider, AppCompatTextView imageProvider) {
        this.root = root;
        this.dataProvider = dataProvider;
        this.viewProvider = viewProvider;
        this.imageProvider = imageProvider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
