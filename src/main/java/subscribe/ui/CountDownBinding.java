/*
 * Holds a root ConstraintLayout and a countdown text view, and getRoot returns the root. The text
 * view is stored as Object, so callers must cast it back.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CountDownBinding implements ViewBinding {
    public ConstraintLayout rootLayout;
    public Object textView;

    public CountDownBinding(AppCompatTextView textView, ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * Leaves both fields null, so getRoot returns null until rootLayout is assigned.
     */
    public CountDownBinding() {}

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
