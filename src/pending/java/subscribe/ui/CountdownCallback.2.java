package subscribe.ui;

import com.base.subscribe.utils.MyCountDownTimer;

import loginpage.LoginPageController;

/**
 * Drives the countdown label and close button of the login page controller.
 */
public final class CountdownCallback extends MyCountDownTimer.DefaultTimerCallBack {

    public final LoginPageController controller;

    public CountdownCallback(LoginPageController loginPageController) {
        this.controller = loginPageController;
    }

    @Override
    public final void onFinish() {
        LoginPageController loginPageController = this.controller;
        loginPageController.countdownFinished = true;
        loginPageController.binding().countdownText.setVisibility(8);
        // 8 is View.GONE and 0 is View.VISIBLE. The close button appears only when closeEnabled is
        // true.
        loginPageController.binding().closeButton.setVisibility(loginPageController.closeEnabled ? 0 : 8);
    }

    @Override
    public final void onStart(long j) {
        super.onStart(j);
        // Always starts at "3", whatever j is.
        this.controller.binding().countdownText.setText("3");
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates, so 2500 shows "2".
        this.controller.binding().countdownText.setText(String.valueOf(j / 1000));
    }

}
