/*
 * Holds the views of a card page layout (an icon, three text views and two constraint layouts) so
 * callers can reach them without lookups, with the outer layout as the root.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardPageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    public final AppCompatTextView actionText;

    /**
     * The parameter order differs from the field order: the four content views come first and the
     * root layout is fifth, so positional callers must follow this signature.
     */
    public CardPageBinding(AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView descText, AppCompatTextView actionText, ConstraintLayout rootLayout, ConstraintLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        // The root is rootLayout, not container, so whoever attaches this binding attaches the
        // outer layout.
        return rootLayout;
    }

}
