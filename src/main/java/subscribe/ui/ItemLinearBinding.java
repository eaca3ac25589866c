/*
 * Holds the views of a list row rooted in a LinearLayout: arrow, avatar, cover image, an inner
 * ConstraintLayout, title, three labels and a divider. getRoot returns the LinearLayout. The
 * constructor only stores the references it receives.
 */
package subscribe.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLinearBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView avatarView;
    public final AppCompatTextView checkLabel;
    public final ShapeableImageView coverImage;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final AppCompatTextView labelPrice;
    public final AppCompatTextView labelTag;
    public final AppCompatTextView titleView;

    /**
     * Four AppCompatTextView parameters (checkLabel, labelPrice, labelTag and, later, titleView)
     * and two AppCompatImageView parameters share types, so a swapped argument compiles and binds
     * the wrong view.
     */
    public ItemLinearBinding(LinearLayout rootLayout, AppCompatImageView arrowIcon, AppCompatImageView avatarView, AppCompatTextView checkLabel, AppCompatTextView labelPrice, AppCompatTextView labelTag, ShapeableImageView coverImage, ConstraintLayout contentLayout, AppCompatTextView titleView, View dividerView) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.avatarView = avatarView;
        this.checkLabel = checkLabel;
        this.labelPrice = labelPrice;
        this.labelTag = labelTag;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
