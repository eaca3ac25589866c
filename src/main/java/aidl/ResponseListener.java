package aidl;

import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

import stream.ResponseBodyBuffer;

/**
 * Receives one request's response: its code and headers, its data (as progress events, or as one
 * body buffer when getFlags has bit 0x8) and its finish.
 */
public interface ResponseListener {
    int getFlags() throws RemoteException;

    void onResponseCode(int code, ParcelableHeader header) throws RemoteException;

    void onDataReceived(DefaultProgressEvent event) throws RemoteException;

    void onResponseBody(ResponseBodyBuffer body) throws RemoteException;

    void onFinished(DefaultFinishEvent event) throws RemoteException;
}
