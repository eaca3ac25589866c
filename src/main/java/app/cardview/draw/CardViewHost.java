/*
 * Interface that hands out an SCardView and a Drawable for whoever implements it to supply.
 */
package app.cardview.draw;

import android.graphics.drawable.Drawable;

import com.meetsl.scardview.SCardView;

public interface CardViewHost {

    SCardView getCardView();

    Drawable getCardBackground();
}
