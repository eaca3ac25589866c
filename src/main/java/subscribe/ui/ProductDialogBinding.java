/*
 * Holds the views of a product dialog layout: title, hint, subtitle, price and original price,
 * description, rule, countdown, footer, a Lottie animation, a divider, and two inner layouts.
 * getRoot returns the root ConstraintLayout. The constructor stores the references as given.
 */
package subscribe.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.widget.FontTextview;

public final class ProductDialogBinding implements ViewBinding {
    public final AppCompatTextView subtitleView;
    public final ConstraintLayout bodyLayout;
    public final AppCompatTextView countdownView;
    public final FontTextview descView;
    public final View dividerView;
    public final AppCompatTextView originalPriceView;
    public final LinearLayoutCompat containerLayout;
    public final AppCompatTextView priceView;
    public final FontTextview ruleView;
    public final TextView hintView;
    public final FontTextview titleView;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animView;
    public final FontTextview footerView;

    /**
     * Arguments bind by position, and several share a type: four FontTextview (titleView,
     * descView, ruleView, footerView), four AppCompatTextView (subtitleView, priceView,
     * originalPriceView, countdownView) and two ConstraintLayout (root and bodyLayout). Swapping
     * same-typed arguments compiles but binds the wrong view. Passing bodyLayout first would make
     * getRoot return it.
     */
    public ProductDialogBinding(ConstraintLayout rootLayout, LinearLayoutCompat containerLayout, FontTextview titleView, TextView hintView, ConstraintLayout bodyLayout, AppCompatTextView subtitleView, AppCompatTextView priceView, AppCompatTextView originalPriceView, FontTextview descView, FontTextview ruleView, AppCompatTextView countdownView, FontTextview footerView, LottieAnimationView animView, View dividerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.bodyLayout = bodyLayout;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.descView = descView;
        this.dividerView = dividerView;
        this.ruleView = ruleView;
        this.countdownView = countdownView;
        this.animView = animView;
        this.containerLayout = containerLayout;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
