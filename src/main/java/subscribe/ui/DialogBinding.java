/*
 * Holds the views of a dialog layout: a title, a content area for added rows, an action button
 * text and a cancel text, all under a constraint layout root.
 */
package subscribe.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final LinearLayout contentLayout;

    public final AppCompatTextView actionText;

    public final AppCompatTextView cancelText;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public DialogBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, LinearLayout contentLayout, AppCompatTextView actionText, AppCompatTextView cancelText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.cancelText = cancelText;
    }

    @Override
    public final View getRoot() {
        // Returns the outer constraint layout, the view that gets attached when the dialog is
        // shown.
        return rootLayout;
    }

}
