/*
 * Holds the views of a product page layout as final fields: header, image card, price block,
 * checkbox, list, buy button, countdown, notice and footer. getRoot returns the root
 * ConstraintLayout. The constructor only stores references and does no lookup or checking, so
 * whatever it receives, including null, ends up in the fields.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.HomeRedLottieView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeFragmentBinding implements ViewBinding {
    public final HomeRedLottieView animView;
    public final AppCompatImageView arrowIcon;
    public final LinearLayoutCompat bottomLayout;
    public final AppCompatTextView descView;
    public final ShapeableImageView imageView;
    /**
     * The layout's root; getRoot returns it, so whatever is passed first to the constructor
     * becomes the binding's root view.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tipView;
    public final CardView cardView;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView priceView;
    public final AppCompatImageView icPrice;
    public final AppCompatTextView titleView;
    public final AppCompatTextView ruleView;
    public final LinearLayoutCompat footerLayout;
    public final RecyclerView recyclerView;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView discountView;
    public final AppCompatTextView priceCurrency;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView noticeView;
    public final AppCompatTextView originalPriceView;
    public final AppCompatTextView buyButton;
    public final AppCompatTextView countdownView;
    public final AppCompatTextView subtitleView;
    public final ConstraintLayout headerLayout;

    /**
     * Arguments bind by position, and many share a type: there are twelve AppCompatTextView
     * parameters, in an order that differs from the field order. Swapping two at a call site still
     * compiles and silently binds the wrong views, so match each argument to its parameter name.
     */
    public HomeFragmentBinding(ConstraintLayout rootLayout, LinearLayoutCompat bottomLayout, AppCompatTextView buyButton, AppCompatCheckBox checkBox, CardView cardView, ShapeableImageView imageView, AppCompatTextView descView, HomeRedLottieView animView, AppCompatImageView arrowIcon, RecyclerView recyclerView, AppCompatImageView icPrice, AppCompatTextView tipView, AppCompatTextView priceView, AppCompatTextView titleView, AppCompatTextView ruleView, ConstraintLayout headerLayout, AppCompatTextView countdownView, AppCompatTextView discountView, AppCompatTextView priceCurrency, AppCompatImageView backIcon, AppCompatTextView noticeView, AppCompatTextView originalPriceView, AppCompatTextView subtitleView, AppCompatImageView closeIcon, LinearLayoutCompat footerLayout) {
        // Each field is assigned once here; because they are final, the binding cannot be pointed
        // at other views later.
        this.rootLayout = rootLayout;
        this.animView = animView;
        this.arrowIcon = arrowIcon;
        this.bottomLayout = bottomLayout;
        this.descView = descView;
        this.imageView = imageView;
        this.icPrice = icPrice;
        this.tipView = tipView;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.ruleView = ruleView;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.backIcon = backIcon;
        this.noticeView = noticeView;
        this.subtitleView = subtitleView;
        this.discountView = discountView;
        this.priceCurrency = priceCurrency;
        this.closeIcon = closeIcon;
        this.originalPriceView = originalPriceView;
        this.headerLayout = headerLayout;
        this.priceView = priceView;
        this.buyButton = buyButton;
        this.countdownView = countdownView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
