/*
 * Holds the views of a FrameLayout-rooted layout: an image, a SubLottieView, title, subtitle,
 * description, a close icon and a countdown text. getRoot returns the FrameLayout. The constructor
 * stores each reference as given.
 */
package subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.SubLottieView;

public final class LottieLayoutBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView countdownText;
    public final ImageView imageView;
    public final AppCompatTextView subtitleView;
    public final SubLottieView lottieView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView titleView;

    /**
     * Four parameters are AppCompatTextView (titleView, subtitleView, descriptionView,
     * countdownText), so passing them out of order compiles and puts text into the wrong view.
     * closeIcon and countdownText come last.
     */
    public LottieLayoutBinding(FrameLayout rootLayout, ImageView imageView, AppCompatTextView titleView, SubLottieView lottieView, AppCompatTextView subtitleView, AppCompatTextView descriptionView, AppCompatImageView closeIcon, AppCompatTextView countdownText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.lottieView = lottieView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.closeIcon = closeIcon;
        this.countdownText = countdownText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
