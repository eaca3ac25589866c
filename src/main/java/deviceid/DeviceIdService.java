package deviceid;

import android.os.RemoteException;

/** The device's id service once bound: whether it offers an id, and the id. */
public interface DeviceIdService {
    boolean isSupported() throws RemoteException;

    String getDeviceId() throws RemoteException;
}
