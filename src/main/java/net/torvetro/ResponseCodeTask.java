/*
 * Sends a status code and its headers to a ResponseListener, wrapped in a ParcelableHeader, on
 * whichever thread Repeater dispatches the task to.
 */
package net.torvetro;

import aidl.ResponseListener;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableHeader;

import java.util.Map;

/**
 * @Description 回调code以及header
 */
public final class ResponseCodeTask implements Runnable {

    public final ResponseListener callback;
    public final int code;
    public final Map headers;

    public ResponseCodeTask(ResponseListener callback, int code, Map headers) {
        this.callback = callback;
        this.code = code;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            // The code goes both as its own argument and inside the header object.
            this.callback.onResponseCode(this.code, new ParcelableHeader(this.code, this.headers));
        } catch (RemoteException ex) {}
    }
}
