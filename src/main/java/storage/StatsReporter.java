package storage;

import android.content.Context;

import app.stats.db.DeviceInfo;

/**
 * Settings and device facts of the behaviour-event report.
 */
public final class StatsReporter {
    public static Context context;
    public static boolean debugMode;
    public static String oaid;
    public static ReportConfig config;
    /**
     * The report endpoint. When set, uploads go here instead of the URL their caller names.
     */
    public static String reportUrl;
    public static String jChannel;

    private static Device deviceInfo;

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
                    DeviceInfo.INSTANCE.getNetworkOperator2(context));
        }
        return deviceInfo;
    }

    public static String getJChannel() {
        return jChannel;
    }
}
