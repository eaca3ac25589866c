/*
 * Holds a LinearLayout root, an icon, a body LinearLayout and a title, all in Object fields, so
 * callers cast them back to their view types.
 */
package subscribe.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearHolderBinding implements ViewBinding {
    public Object bodyLayout;
    public Object iconView;
    public Object rootLayout;
    public Object titleView;

    public LinearHolderBinding(LinearLayout rootLayout, AppCompatImageView iconView, LinearLayout bodyLayout, AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
    }

    /**
     * Leaves every field null; getRoot then returns null.
     */
    public LinearHolderBinding() {}

    @Override
    public final View getRoot() {
        // Throws ClassCastException if rootLayout has been set to anything that is not a
        // LinearLayout.
        return (LinearLayout) this.rootLayout;
    }
}
