/*
 * Declares typed fields for a PhotoView, two image views, a LottieAnimationView and a text view
 * inside a ConstraintLayout. PhotoPageBinding finds these views by slot and passes them to the
 * constructor, which keeps each one in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoPageBindingBase extends ViewDataBinding  {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final AppCompatImageView closeIcon;

    public PhotoPageBindingBase(Object _bindingComponent, View _root
        , AppCompatImageView imageView
        , PhotoView photoView
        , ConstraintLayout containerLayout
        , LottieAnimationView loadingView
        , AppCompatTextView messageView
        , AppCompatImageView closeIcon
    ) {
        // Zero local fields means this binding watches no observables; the six views are stored in
        // parameter order.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.photoView = photoView;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.messageView = messageView;
        this.closeIcon = closeIcon;
    }

}
