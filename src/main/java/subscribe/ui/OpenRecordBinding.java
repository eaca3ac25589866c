/*
 * Holds the text views of one purchase-record row next to its ConstraintLayout root, so a view
 * holder fills them without lookups; getRoot returns that root.
 */
package subscribe.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One purchase-record row (item_open_record_layout): start and end of the VIP time, app, channel, pay time, order number. */
public final class OpenRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView vipEndTimeView;
    public final AppCompatTextView appNameView;
    public final AppCompatTextView transactionIdView;
    public final AppCompatTextView payTimeView;
    public final AppCompatTextView channelView;
    public final AppCompatTextView vipStartTimeView;

    /**
     * Arguments map by position: expireTime to vipEndTimeView, memName to appNameView, orderNum to
     * transactionIdView, payTime to payTimeView, payWay to channelView and takeEffectTime to
     * vipStartTimeView. Callers must pass them in this order.
     */
    public OpenRecordBinding(@NonNull ConstraintLayout rootLayout, AppCompatTextView expireTime, AppCompatTextView memName,
            AppCompatTextView orderNum, AppCompatTextView payTime, AppCompatTextView payWay, AppCompatTextView takeEffectTime) {
        this.rootLayout = rootLayout;
        this.vipEndTimeView = expireTime;
        this.appNameView = memName;
        this.transactionIdView = orderNum;
        this.payTimeView = payTime;
        this.channelView = payWay;
        this.vipStartTimeView = takeEffectTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
