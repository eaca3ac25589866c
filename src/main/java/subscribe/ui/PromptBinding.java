/*
 * Holds the views of a simple prompt: title, message and button texts inside a FrameLayout root.
 */
package subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PromptBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView buttonText;

    /**
     * The arguments follow the field order, with the root first, and are stored as given.
     */
    public PromptBinding(FrameLayout rootLayout, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView buttonText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
    }

    @Override
    public final View getRoot() {
        // The root here is a FrameLayout, unlike the other bindings, so callers must not expect a
        // ConstraintLayout.
        return rootLayout;
    }

}
