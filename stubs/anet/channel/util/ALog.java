// Stand-in for the anet network SDK's logger (anet.channel.util.ALog): writes to android.util.Log.
package anet.channel.util;

import android.util.Log;

import java.util.Arrays;

public final class ALog {
    public static boolean isPrintLog(int level) {
        return Log.isLoggable("anet", level);
    }

    public static void i(String tag, String msg, String seq, Object... kv) {
        Log.i(tag, line(msg, seq, kv));
    }

    public static void e(String tag, String msg, String seq, Object... kv) {
        Log.e(tag, line(msg, seq, kv));
    }

    public static void e(String tag, String msg, String seq, Throwable t, Object... kv) {
        Log.e(tag, line(msg, seq, kv), t);
    }

    public static void w(String tag, String msg, String seq, Throwable t, Object... kv) {
        Log.w(tag, line(msg, seq, kv), t);
    }

    private static String line(String msg, String seq, Object[] kv) {
        return "[seq:" + seq + "]" + msg + (kv == null || kv.length == 0 ? "" : " " + Arrays.toString(kv));
    }
}
