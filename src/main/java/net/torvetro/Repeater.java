/*
 * Receives network callbacks for the response code, data slices and finish, and forwards each to a
 * ResponseListener as a task, run inline for sync requests or queued on one of ExecutorPool's
 * threads. Each callback reads the listener field once into a local, and onFinish clears it, so
 * later callbacks send nothing. Chunked mode, fixed in the constructor, makes data tasks fill a
 * shared ResponseBodyBuffer instead of sending progress events.
 */
package net.torvetro;

import aidl.ResponseListener;

import callback.NetworkCallback;

import stream.ResponseBodyBuffer;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * @Description 多线程管理Repeater
 */
public final class Repeater implements NetworkCallback {

    public String logTag;
    public ResponseBodyBuffer pendingBody = null;
    public boolean isChunked;
    public RequestConfig request;
    public ResponseListener callback;

    /**
     * 构造方法
     * @param callback 网络回调
     * @param request 网络请求request
     */
    public Repeater(ResponseListener callback, RequestConfig request) {
        this.isChunked = false;
        this.request = null;
        this.callback = callback;
        this.request = request;
        try {
            if (callback != null) {
                // Bit 0x8 of the listener's flags turns on chunked mode; a RemoteException while
                // reading the flags leaves it off.
                if ((callback.getFlags() & 0x8) != 0x0) {
                    this.isChunked = true;
                }
            }
        } catch (RemoteException ex) {}
    }

    /**
     * 同步则直接run runnable，异步交给线程池
     */
    public void dispatch(Runnable runnable) {
        if (this.request.sync) {
            runnable.run();
        } else {
            // The executor is chosen from logTag's hash, or this object's own hash when logTag is
            // null, so while logTag stays the same every task of one Repeater lands on one thread
            // in order; for example a hash of -7 gives -7 % 2 = -1, and Math.abs turns it into
            // index 1.
            int hash = logTag != null ? logTag.hashCode() : hashCode();
            int index = Math.abs(hash % ExecutorPool.THREAD_COUNT);
            ExecutorPool.executors[index].submit(runnable);
        }
    }

    /**
     * 请求接口回调
     * @param networkEvent 网络请求结果event
     */
    @Override
    public void onFinish(DefaultFinishEvent networkEvent) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onFinish] ", this.logTag);
        }
        // Read once, as in onData, so a finish racing this one cannot clear it in between.
        ResponseListener callback = this.callback;
        if (callback != null) {
            Runnable finishDispatcher = new FinishDispatcher(this, networkEvent, callback);
            if (networkEvent.rs != null) {
                // 请求回调时间
                networkEvent.rs.rspCbDispatch = System.currentTimeMillis();
            }
            this.dispatch(finishDispatcher);
        }
        // Cleared even when it was already null, so any later onData or onResponseCode call finds
        // no listener and dispatches nothing.
        this.callback = null;
    }

    /**
     * 返回http status code，以及响应头
     * @param statusCode 状态码
     * @param headers 头
     */
    @Override
    public void onResponseCode(int statusCode, Map<String, List<String>> headers) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onResponseCode]", this.logTag);
        }
        ResponseListener callback = this.callback;
        if (callback != null) {
            dispatch(new ResponseCodeTask(callback, statusCode, headers));
        }
    }

    /**
     * 请求数据，以及数据指针、数据长度等
     * @param offset 偏移量
     * @param length 长度
     * @param data 数据
     */
    @Override
    public void onData(int offset, int length, ByteArray data) {
        ResponseListener callback = this.callback;
        if (callback != null) {
            dispatch(new DataProgressTask(this, offset, data, length, callback));
        }
    }

}
