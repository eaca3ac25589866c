/*
 * Keeps one process-wide PayChanelConfig built from a mutable list of 0 and 1; the field is
 * non-final, so any code can replace it.
 */
package subscribe.ui;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

public abstract class PayChannelConfigHolder {
    public static PayChanelConfig payChannelConfig = new PayChanelConfig(
            CollectionsKt.mutableListOf(new Integer[]{0, 1})
    );
}
