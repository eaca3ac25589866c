package deviceid;

import android.content.Context;
import android.content.ServiceConnection;

/** A binding to the device's id service: the context that bound it, the connection and the service. */
public class OpenDeviceId {
    public Context context;
    public ServiceConnection serviceConnection;
    public DeviceIdService service;
}
