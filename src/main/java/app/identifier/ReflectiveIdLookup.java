/*
 * Looks up an identifier through a platform class found by reflection. The class, a single
 * instance of it and its getOAID(Context) method are resolved once, during class initialisation.
 * Any step that fails leaves that field and the later ones null. getIds invokes the method when
 * the instance and method are present, and isSupported is true only when all three were found.
 */
package app.identifier;

import android.content.Context;

import ids.IdLookup;

import java.lang.reflect.Method;

public final class ReflectiveIdLookup implements IdLookup {
    public static final Class<?> idProviderClass;
    public static final Object idProvider;
    public static final Method oaidMethod;

    static {
        Class<?> providerClass = null;
        Object provider = null;
        Method method = null;
        // Steps run in order, so a partial failure keeps earlier results. For example, a found
        // class with a missing method leaves idProviderClass and idProvider set but oaidMethod
        // null.
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            provider = providerClass.newInstance();
            method = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            e.getMessage();
        }
        idProviderClass = providerClass;
        idProvider = provider;
        oaidMethod = method;
    }

    @Override
    public final IdLookup.Result getIds(Context context) {
        String id;
        try {
            IdLookup.Result result = new IdLookup.Result();
            Method method = oaidMethod;
            if (idProvider == null || method == null) {
                id = null;
            } else {
                try {
                    Object value = method.invoke(idProvider, new Object[]{context});
                    // A non-String return value throws ClassCastException, which the catch below
                    // turns into a null id.
                    id = value != null ? (String) value : null;
                } catch (Exception unused) {
                    id = null;
                }
            }
            result.id = id;
            return result;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public final boolean isSupported(Context context) {
        return (idProviderClass == null || idProvider == null || oaidMethod == null) ? false : true;
    }
}
