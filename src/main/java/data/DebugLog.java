package data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import analytics.Analytics;

/**
 * The app's log, and the gate of the paid features: {@link #isEnabled()} is true for VIP users
 * only; {@link #open} sends the others to the subscription page through {@link #pageOpener}, which
 * the app sets at its start.
 */
public final class DebugLog {
    /** Opens the subscription page for a feature (Context, feature name). */
    public static Opener pageOpener;

    /** The feature that last asked for the paid page; a finished paid use clears it. */
    public static String session;

    public interface Opener {
        void open(Context context, String from);
    }

    private DebugLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Logs where it is called from. */
    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("DebugLog", caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }

    public static boolean isEnabled() {
        return AppSettings.isVip();
    }

    /** Records that [from] asked for the paid page, and opens it. */
    public static void open(Context context, String from) {
        Bundle params = new Bundle();
        params.putString("from", from);
        Analytics.INSTANCE.logEvent("vip_page_open", params);
        session = from;
        if (pageOpener != null) pageOpener.open(context, from);
    }

    public static void openPage(Context context, String from) {
        open(context, from);
    }

    /** A feature that the user may not use yet: recorded, and the paid page opens. */
    public static void record(Context context, String from) {
        open(context, from);
    }

    public static void clearSession() {
        session = null;
    }
}
