/*
 * Inflates the agreement layout unattached and holds its root plus the check and confirm views
 * found under it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.R;

/** View binding of layout/activity_agreement (app.profile.AgreementActivity). */
public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final View ivCheck;
    public final View btnConfirm;

    /**
     * Private, so instances come from inflate.
     */
    private ActivityAgreementBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivCheck = rootView.findViewById(R.id.ivCheck);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the layout's root unattached, so the caller adds
        // getRoot to a window or hierarchy.
        return new ActivityAgreementBinding(inflater.inflate(R.layout.activity_agreement, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
