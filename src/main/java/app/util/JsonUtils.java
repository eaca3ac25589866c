/*
 * Gson helpers that create a new Gson for each call, plus toast helpers that replace the shared
 * Toaster style with a wrapper around the previous style before showing text. Resource and
 * plain-text messages are placed at the bottom with an offset read from a dimension resource,
 * while short resource messages are centred with no offset. Each call wraps the current style
 * again, so wrappers stack up over repeated calls.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.toast.Toaster;

import app.toast.wrap.ToastWrapper;

public final class JsonUtils {
    public static Object fromJson(String json, Class clazz) {
        // TypeToken.get(clazz).getType() gives only the raw class, so generic element types are
        // not kept; fromJsonToken takes a full type instead.
        return new Gson().fromJson(json, TypeToken.get(clazz).getType());
    }

    public static final Object fromJsonToken(String json, TypeToken typeToken) {
        Type type = typeToken.getType();
        return new Gson().fromJson(json, type);
    }

    public static final String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    public static final void showLongRes(@StringRes int id) {
        int dimensionPixelSize = AppContextHolder.context.getResources().getDimensionPixelSize(2131099740);
        Toaster.style = new ToastWrapper(Toaster.style, Gravity.BOTTOM, dimensionPixelSize);
        Context context = Toaster.context;
        // Only this helper checks that Toaster has a context; the other two call show directly.
        if (context == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        CharSequence text;
        try {
            text = context.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            // Fall back to showing the raw id
            text = String.valueOf(id);
        }
        Toaster.show(text);
    }

    public static final void showShortRes(@StringRes int id) {
        String text = AppContextHolder.getString(id);
        Toaster.style = new ToastWrapper(Toaster.style, Gravity.CENTER, 0);
        Toaster.show(text);
    }

    public static final void showShortText(@NonNull String text) {
        int dimensionPixelSize = AppContextHolder.context.getResources().getDimensionPixelSize(2131099740);
        Toaster.style = new ToastWrapper(Toaster.style, Gravity.BOTTOM, dimensionPixelSize);
        Toaster.show(text);
    }
}
