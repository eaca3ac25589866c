package app.identifier;

import android.content.Context;

import ids.IdLookup;

import java.lang.reflect.Method;

public final class ReflectiveIdLookup implements IdLookup {
    public static final Class<?> idProviderClass;
    public static final Object idProvider;
    public static final Method oaidMethod;

    static {
        Class<?> cls = null;
        Object obj = null;
        Method method = null;
        // Runs once per process. Any failure leaves the later fields null, which keeps isSupported
        // false from then on.
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            obj = cls.newInstance();
            method = cls.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            e.getMessage();
        }
        idProviderClass = cls;
        idProvider = obj;
        oaidMethod = method;
    }

    @Override
    public final IdLookup.Result getIds(Context context) {
        String str;
        try {
            IdLookup.Result result = new IdLookup.Result();
            Method method = oaidMethod;
            if (idProvider == null || method == null) {
                str = null;
            } else {
                try {
                    Object invoke = method.invoke(idProvider, new Object[]{context});
                    // A non-String return throws ClassCastException here and is treated as no id.
                    str = invoke != null ? (String) invoke : null;
                } catch (Exception unused) {
                    str = null;
                }
            }
            result.id = str;
            return result;
        } catch (Exception e) {
            e.getMessage();
            // Unlike the inner failures, this path returns null instead of an empty Result.
            return null;
        }
    }

    @Override
    public final boolean isSupported(Context context) {
        return (idProviderClass == null || idProvider == null || oaidMethod == null) ? false : true;
    }
}
