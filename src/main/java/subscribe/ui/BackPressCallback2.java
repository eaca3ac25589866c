package subscribe.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.base.subscribe.module.login.ALiLoginActivity;

/**
 * Passing true enables the callback from creation, so back presses go here.
 */
public final class BackPressCallback2 extends OnBackPressedCallback {

    public final ALiLoginActivity activity;

    public BackPressCallback2(ALiLoginActivity aLiLoginActivity) {
        super(true);
        this.activity = aLiLoginActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity aLiLoginActivity = this.activity;
        // 0 is Activity.RESULT_CANCELED. The caller sees a cancelled login.
        aLiLoginActivity.setResult(0);
        aLiLoginActivity.finish();
    }

}
