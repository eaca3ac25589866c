package app.api.call;

/**
 * Passes each background change to GoogleApiManager as message 1, which sets its idle delay.
 */
public final class BackgroundStateListener implements ForegroundDetector.Listener {
    public final GoogleApiManager manager;

    public BackgroundStateListener(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(boolean isBackground) {
        manager.handler.sendMessage(manager.handler.obtainMessage(1, isBackground));
    }
}
