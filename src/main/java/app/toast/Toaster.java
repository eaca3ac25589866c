/*
 * A static toast helper. init must run before show, which throws otherwise. show then makes a
 * short toast, placed by the style's gravity and yOffset with a zero x offset whenever a style is
 * set.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import app.toast.wrap.ToastWrapper;

/**
 * Shows toasts in the application's context, placed as the current {@link #style} says.
 */
public final class Toaster {
    public static Context context;
    public static ToastWrapper style;

    private Toaster() {
    }

    public static void init(Context app) {
        // Keeps the application context when there is one, and falls back to the given context.
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
    }

    public static void show(CharSequence text) {
        if (context == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (style != null) {
            toast.setGravity(style.gravity, 0, style.yOffset);
        }
        toast.show();
    }
}
