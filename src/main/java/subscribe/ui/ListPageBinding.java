/*
 * Holds the views of a list page: a title, a card holding a RecyclerView, close and end icons, an
 * image, two divider views and five numbered text views, all under one constraint layout.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    /**
     * The card and the recycler are separate fields, so code that fills the list uses recycler
     * directly, without searching inside the card.
     */
    public final CardView card;

    public final RecyclerView recycler;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView imageView;

    /**
     * The dividers are typed as plain View, so only View methods such as visibility changes can be
     * used on them without a cast.
     */
    public final View divider1;

    public final View divider2;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView fifthText;

    public final AppCompatImageView endIcon;

    /**
     * All fourteen views are passed by position in the field order, with the root first, and
     * stored without null checks.
     */
    public ListPageBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, CardView card, RecyclerView recycler, AppCompatImageView closeIcon, AppCompatImageView imageView, View divider1, View divider2, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatImageView endIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.card = card;
        this.recycler = recycler;
        this.closeIcon = closeIcon;
        this.imageView = imageView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.endIcon = endIcon;
    }

    @Override
    public final View getRoot() {
        // Returns rootLayout, the outer view that contains all the other fields.
        return rootLayout;
    }

}
