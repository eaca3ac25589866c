/*
 * Handles back presses on the login screen by finishing the login activity with a cancelled
 * result, replacing the default back behavior once the callback is registered.
 */
package subscribe.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.base.subscribe.module.login.ALiLoginActivity;

public final class AliLoginBackPressCallback extends OnBackPressedCallback {

    public final ALiLoginActivity activity;

    public AliLoginBackPressCallback(ALiLoginActivity aLiLoginActivity) {
        // Passing true enables the callback at construction, so it intercepts back presses without
        // a later setEnabled call.
        super(true);
        this.activity = aLiLoginActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity aLiLoginActivity = this.activity;
        // The caller sees a cancelled login.
        aLiLoginActivity.setResult(Activity.RESULT_CANCELED);
        aLiLoginActivity.finish();
    }

}
