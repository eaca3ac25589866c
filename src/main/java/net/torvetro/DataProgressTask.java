/*
 * Delivers one received data slice to a ResponseListener, either as a progress event or, in
 * chunked mode, by streaming it into a ResponseBodyBuffer kept on the Repeater. The Repeater
 * builds one task per onData call and runs it inline or on an executor thread, and every chunk
 * after the first relies on the pendingBody that the first one stored there.
 */
package net.torvetro;

import aidl.ResponseListener;

import stream.ResponseBodyBuffer;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultProgressEvent;

public final class DataProgressTask implements Runnable {

    public final Repeater repeater;
    public final int offset;
    public final ByteArray data;
    public final int length;
    public final ResponseListener callback;

    /**
     * Repeater passes the data offset and the data length.
     */
    public DataProgressTask(Repeater repeater, int offset, ByteArray data, int length, ResponseListener callback) {
        this.repeater = repeater;
        this.offset = offset;
        this.data = data;
        this.length = length;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!this.repeater.isChunked) {
            final DefaultProgressEvent progress = new DefaultProgressEvent(this.offset, data.getBuffer(),
                    data.getDataLength(), this.length);
            try {
                this.callback.onDataReceived(progress);
            } catch (RemoteException ex) {}
        } else {
            // 分块模式：首块创建缓冲并交给回调，后续块追加写入
            try {
                // The first chunk creates the buffer, stamps it with this chunk's length and the
                // request key, fills it and hands it to the listener once; later chunks only
                // append to that same buffer.
                if (this.repeater.pendingBody == null) {
                    this.repeater.pendingBody = new ResponseBodyBuffer();
                    final ResponseBodyBuffer pendingBody = this.repeater.pendingBody;
                    final RequestConfig request = this.repeater.request;
                    // The buffer's flags carries the length of the first chunk.
                    pendingBody.flags = this.length;
                    pendingBody.requestKey = request.requestKey;
                    this.repeater.pendingBody.append(data);
                    this.callback.onResponseBody(this.repeater.pendingBody);
                } else {
                    this.repeater.pendingBody.append(data);
                }
            } catch (Exception e) {
                // On any failure the buffer, if one was created, is finished, closing the body
                // that the listener may already hold.
                if (this.repeater.pendingBody != null) {
                    try {
                        this.repeater.pendingBody.finish();
                    } catch (RemoteException ignored) {
                    }
                }
            }
        }
    }
}
