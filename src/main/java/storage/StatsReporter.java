package storage;

import android.content.Context;

import app.stats.db.DeviceInfo;
import app.util.EventUploadTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Settings and device facts of the behaviour-event report.
 */
public final class StatsReporter {
    public static Context context;
    public static boolean debugMode;
    public static String oaid;
    public static ReportConfig config;
    /**
     * The report endpoint, a setting (the app's server stand-in in tests). While it is not set,
     * uploads fail and the events stay stored.
     */
    public static String reportUrl;
    public static String jChannel;
    /** The id events are reported under: the override of the config, else the device id. */
    public static String userId;

    private static Device deviceInfo;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class Device {
        public final String androidId;
        public final String operatorCode;

        Device(String androidId, String operatorCode) {
            this.androidId = androidId;
            this.operatorCode = operatorCode;
        }

        public String getAndroidId() {
            return androidId;
        }

        public String getOperatorCode() {
            return operatorCode;
        }
    }

    /**
     * Read once from the device and kept.
     */
    public static synchronized Device getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new Device(DeviceInfo.INSTANCE.getAndroidId(context),
                    DeviceInfo.INSTANCE.getNetworkOperator(context));
        }
        return deviceInfo;
    }

    /**
     * Uploads the next batch of stored events off the calling thread.
     */
    public static Future<?> flush() {
        return executor.submit(new EventUploadTask(1));
    }

    public static String getJChannel() {
        return jChannel;
    }

    /** The name of the app's main process; events such as pay_click count only there. */
    public static String getMainProcess() {
        return context == null ? null : context.getPackageName();
    }

    /** Same as {@link #getMainProcess()}. */
    public static String getExpectedKey() {
        return getMainProcess();
    }

    /** The name of the process this runs in. */
    public static String currentProcess() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        return context == null ? null : context.getApplicationInfo().processName;
    }

    /** Same as {@link #currentProcess()}. */
    public static String currentKey() {
        return currentProcess();
    }

    /** Records event [name] with its parameters as a behaviour event. */
    public static void report(String name, java.util.Map<String, ?> params, boolean immediately) {
        if (context == null) {
            return;
        }
        EventStore.getInstance(context).insertEvent(EventStore.TABLE_BEHAVIOR, name, params);
    }
}
