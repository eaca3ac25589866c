/*
 * Looks up the about page's views under a given root once and keeps them in public final fields,
 * with the root itself as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;

/** Binding of layout/activity_about (app.profile.AboutActivity). */
public class ActivityAboutBinding extends ViewsBinding {
    public final View rootLayout;
    public final TextView versionText;
    public final View rateText;
    public final View feedbackText;
    public final View privacyText;
    public final View termsText;
    public final View languageButton;
    public final View shareText;
    public final View updateText;
    public final View contactText;

    public ActivityAboutBinding(@NonNull View root) {
        super(root);
        rootLayout = root;
        // versionText is the only field typed TextView, so its implicit cast throws
        // ClassCastException if that id names another view type. The other fields accept any View.
        versionText = root.findViewById(R.id.versionText);
        // An id absent from the layout leaves its field null.
        rateText = root.findViewById(R.id.rateText);
        feedbackText = root.findViewById(R.id.feedbackText);
        privacyText = root.findViewById(R.id.privacyText);
        termsText = root.findViewById(R.id.termsText);
        languageButton = root.findViewById(R.id.languageButton);
        shareText = root.findViewById(R.id.shareText);
        updateText = root.findViewById(R.id.updateText);
        contactText = root.findViewById(R.id.contactText);
    }
}
