package app.databinding;

import android.view.View;

/** The yes / no choice views of an app.dialog2.ConnectionDialog; either may be missing. */
public final class DialogViews {
    public final View yesView;
    public final View noView;

    public DialogViews(View yesView, View noView) {
        this.yesView = yesView;
        this.noView = noView;
    }
}
