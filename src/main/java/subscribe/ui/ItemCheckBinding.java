/*
 * Holds the views of a list item row: title, description, icon, arrow, checkbox, a FrameLayout
 * container and a divider. getRoot returns the root ConstraintLayout. The constructor stores the
 * references as given, with no lookup or checks.
 */
package subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCheckBinding implements ViewBinding {
    public final AppCompatImageView arrowIcon;
    public final AppCompatCheckBox checkBox;
    public final FrameLayout containerLayout;
    public final AppCompatTextView descView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final View dividerView;

    /**
     * Note the order: descView comes second, ahead of arrowIcon, and titleView comes late. The two
     * AppCompatTextView and two AppCompatImageView parameters can be swapped without a compile
     * error, which would bind the wrong views.
     */
    public ItemCheckBinding(ConstraintLayout rootLayout, AppCompatTextView descView, AppCompatImageView arrowIcon, AppCompatCheckBox checkBox, FrameLayout containerLayout, AppCompatImageView iconView, AppCompatTextView titleView, View dividerView) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.checkBox = checkBox;
        this.descView = descView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
