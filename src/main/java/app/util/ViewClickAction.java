/*
 * Throttled click listener that stores a Kotlin function taking the clicked view, and hands the
 * interval to the parent class.
 */
package app.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickAction extends ThrottleClickListener {
    public final Function1<View, Unit> onClick;

    public ViewClickAction(long interval, Function1<? super View, Unit> function) {
        super(interval);
        this.onClick = (Function1<View, Unit>) function;
    }
}
