/*
 * Declares typed fields for a layout holding a RecyclerView, a LinearLayout, a
 * LottieAnimationView, a ProgressBar, a ConstraintLayout and several image and text views.
 * ListLayoutBinding is a subclass: it finds the views by slot and passes them up, and this
 * constructor keeps each one in a final public field that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract because it holds no binding logic; invalidateAll, executeBindings and the other
 * ViewDataBinding hooks are left to subclasses.
 */
public abstract class MainLayoutBindingBase extends ViewDataBinding  {

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final AppCompatImageView favoriteButton;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView dateView;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View divider;

    /**
     * The 17 view parameters are positional, so two views of the same type passed in swapped order
     * still compile but land in the wrong fields; ListLayoutBinding, for example, passes slot 3 as
     * emptyIcon and slot 13 as titleView.
     */
    public MainLayoutBindingBase(Object _bindingComponent, View _root
        , AppCompatImageView emptyIcon
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
        , ConstraintLayout contentLayout
        , AppCompatImageView closeButton
        , AppCompatImageView shareButton
        , AppCompatImageView moreButton
        , AppCompatImageView favoriteButton
        , LinearLayout toolbarLayout
        , LottieAnimationView animationView
        , RecyclerView recyclerView
        , AppCompatTextView nameView
        , AppCompatTextView priceView
        , AppCompatTextView dateView
        , AppCompatTextView descriptionView
        , ProgressBar progressBar
        , View divider
    ) {
        // Passes 0 local fields, so no observable-field listeners are allocated for this binding.
        super(_bindingComponent, _root, 0);
        this.emptyIcon = emptyIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.favoriteButton = favoriteButton;
        this.toolbarLayout = toolbarLayout;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.progressBar = progressBar;
        this.divider = divider;
    }

}
