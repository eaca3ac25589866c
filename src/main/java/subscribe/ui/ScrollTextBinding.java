/*
 * Holds the auto-renewal page's views under a NestedScrollView root, so the page sets the price,
 * next renewal time and pay channel text directly; getRoot returns the scroll view.
 */
package subscribe.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The auto-renewal page (fragment_auto_renewal_layout): the renewal block, its cancel/close
 * button, the price, the next renewal time and the pay channel.
 */
public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    public final LinearLayout badgeView;
    public final AppCompatTextView renewalButton;
    public final AppCompatTextView priceView;
    public final AppCompatTextView nextTimeView;
    public final AppCompatTextView payWayView;

    /**
     * Views are assigned in parameter order: the LinearLayout badge, then the renewal button,
     * price, next time and pay way. The last four are all AppCompatTextView, so swapped arguments
     * still compile.
     */
    public ScrollTextBinding(@NonNull NestedScrollView rootView, LinearLayout badgeView, AppCompatTextView renewalButton,
            AppCompatTextView priceView, AppCompatTextView nextTimeView, AppCompatTextView payWayView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.renewalButton = renewalButton;
        this.priceView = priceView;
        this.nextTimeView = nextTimeView;
        this.payWayView = payWayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
