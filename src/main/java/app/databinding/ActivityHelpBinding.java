/*
 * Finds the help page's back view, three feedback-type views, two text-entry fields and the submit
 * view under a root view, and keeps them as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.R;

/** Binding of layout/activity_help (app.profile.HelpActivity). */
public class ActivityHelpBinding extends ViewsBinding {
    public final View backButton;
    public final View typeFunction;
    public final View typeExperience;
    public final View typeOther;
    public final EditText contentEdit;
    public final EditText phoneEdit;
    public final View submitButton;

    public ActivityHelpBinding(@NonNull View root) {
        super(root);
        backButton = root.findViewById(R.id.backButton);
        typeFunction = root.findViewById(R.id.typeFunction);
        typeExperience = root.findViewById(R.id.typeExperience);
        typeOther = root.findViewById(R.id.typeOther);
        // contentEdit and phoneEdit are typed EditText, so their implicit casts throw
        // ClassCastException on another view type. An absent id leaves the field null.
        contentEdit = root.findViewById(R.id.contentEdit);
        phoneEdit = root.findViewById(R.id.phoneEdit);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
