/*
 * Holds the views of a progress page: an icon, a progress bar, a label and a frame container under
 * a constraint layout root.
 */
package subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressPageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView icon;

    public final ProgressBar progressBar;

    public final AppCompatTextView label;

    /**
     * The FrameLayout container is kept separate from the root so that content can be placed into
     * it without changing the rest of the layout.
     */
    public final FrameLayout container;

    /**
     * The arguments follow the field order, with the root first, and are stored without null
     * checks.
     */
    public ProgressPageBinding(ConstraintLayout rootLayout, AppCompatImageView icon, ProgressBar progressBar, AppCompatTextView label, FrameLayout container) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.progressBar = progressBar;
        this.label = label;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        // Returns rootLayout, not container.
        return rootLayout;
    }

}
