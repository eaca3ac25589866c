package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

/**
 * Holds the application context, set by the application at start, for code that has none at
 * hand: string lookups, sharing and copying text. {@link #instance} is the same context.
 */
@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    public static Context context;
    public static Context instance;

    private AppContextHolder() {
    }

    public static void init(Context app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        instance = context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(@StringRes int id, Object... args) {
        return context.getString(id, args);
    }

    /** Opens the system share sheet for the text. */
    public static void shareText(Context from, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        if (!(from instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(chooser);
    }

    /** Puts the text on the clipboard. */
    public static void copyText(Context from, String text) {
        ClipboardManager clipboard = (ClipboardManager) from.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
