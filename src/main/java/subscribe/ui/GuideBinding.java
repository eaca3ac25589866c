/*
 * Holds the views of a guide screen: a top bar with back, close, share and more buttons and an
 * avatar, a radio group of tabs, title and subtitle text, and a ViewPager2 for the pages.
 */
package subscribe.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

public final class GuideBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView backButton;

    public final ShapeableImageView avatarImage;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView shareButton;

    public final AppCompatImageView moreButton;

    public final RadioGroup tabGroup;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    /**
     * The tabGroup radio buttons and this pager are separate views, so any link between the
     * selected tab and the current page must be set up by the caller.
     */
    public final ViewPager2 pager;

    /**
     * The arguments follow the field order exactly, with the root first and the pager last, and
     * are stored as given with no null checks.
     */
    public GuideBinding(ConstraintLayout rootLayout, AppCompatImageView backButton, ShapeableImageView avatarImage, AppCompatImageView closeButton, AppCompatImageView shareButton, AppCompatImageView moreButton, RadioGroup tabGroup, AppCompatTextView titleView, AppCompatTextView subtitleView, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.tabGroup = tabGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        // Returns rootLayout, the view that contains all the other fields.
        return rootLayout;
    }

}
