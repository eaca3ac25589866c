package net.torvetro;

import aidl.ResponseListener;

import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;

/**
 * Ends a chunked body, if one was started, then hands the finish event to the callback.
 */
public final class FinishDispatcher implements Runnable {
    public final Repeater repeater;
    public final DefaultFinishEvent event;
    public final ResponseListener callback;

    public FinishDispatcher(Repeater repeater, DefaultFinishEvent event, ResponseListener callback) {
        this.repeater = repeater;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (repeater.pendingBody != null) {
                repeater.pendingBody.finish();
            }
            callback.onFinished(event);
        } catch (RemoteException ignored) {
        }
    }
}
