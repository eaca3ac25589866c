/*
 * Holds the views of a loading page: a Lottie animation, a row of buttons, a divider, and several
 * header, caption and slogan texts, some using the custom FontTextview widget and some using
 * AppCompatTextView.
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

public final class LoadingPageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayoutCompat buttonRow;

    /**
     * The text fields mix three types (FontTextview, TextView and AppCompatTextView), so code that
     * styles them has to use the field's own type and cannot treat them all as one kind.
     */
    public final FontTextview primaryText;

    public final TextView hintText;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView headerText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    public final FontTextview secondaryText;

    public final FontTextview tertiaryText;

    public final AppCompatTextView captionText;

    public final FontTextview sloganText;

    /**
     * The animation view is only stored here; starting or stopping the animation is left to the
     * code that uses this binding.
     */
    public final LottieAnimationView loadingAnimation;

    public final View divider;

    /**
     * The fourteen arguments follow the field order, with the root first, and are stored without
     * null checks.
     */
    public LoadingPageBinding(ConstraintLayout rootLayout, LinearLayoutCompat buttonRow, FontTextview primaryText, TextView hintText, ConstraintLayout contentLayout, AppCompatTextView headerText, AppCompatTextView subtitleText, AppCompatTextView footerText, FontTextview secondaryText, FontTextview tertiaryText, AppCompatTextView captionText, FontTextview sloganText, LottieAnimationView loadingAnimation, View divider) {
        this.rootLayout = rootLayout;
        this.buttonRow = buttonRow;
        this.primaryText = primaryText;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.captionText = captionText;
        this.sloganText = sloganText;
        this.loadingAnimation = loadingAnimation;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        // Returns rootLayout, not contentLayout, so the whole page is what gets attached.
        return rootLayout;
    }

}
