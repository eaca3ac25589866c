/*
 * Declares typed fields for four image views, two LottieAnimationView instances, a
 * ConstraintLayout and two text views. A subclass locates these views and hands them to the
 * constructor, which stores each one in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStateBindingBase extends ViewDataBinding  {

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView forwardIcon;

    @NonNull
    public final AppCompatImageView homeIcon;

    @NonNull
    public final AppCompatImageView refreshIcon;

    @NonNull
    public final LottieAnimationView firstAnimation;

    @NonNull
    public final LottieAnimationView secondAnimation;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Parameters are positional and follow the field order, so a subclass must pass the views in
     * exactly this order.
     */
    public LottieStateBindingBase(Object _bindingComponent, View _root
        , AppCompatImageView backIcon
        , AppCompatImageView forwardIcon
        , AppCompatImageView homeIcon
        , AppCompatImageView refreshIcon
        , LottieAnimationView firstAnimation
        , LottieAnimationView secondAnimation
        , ConstraintLayout statusLayout
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
    ) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no change
        // listeners are allocated; the views are then stored exactly as passed.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.forwardIcon = forwardIcon;
        this.homeIcon = homeIcon;
        this.refreshIcon = refreshIcon;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.statusLayout = statusLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
