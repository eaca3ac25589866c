/*
 * Reads an identifier from a content provider's OAID row. Support is decided by whether a system
 * property equals "1", and the answer is kept in a static CachedCheck shared by every instance.
 */
package app.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import ids.IdLookup;

import checks.CachedCheck;

public final class OaidProviderLookup implements IdLookup {
    /**
     * Ignores its arguments, so one cached answer serves any context.
     */
    public static final CachedCheck supportCheck = new CachedCheck() {
        @Override
        public final Object compute(Object[] args) {
            return "1".equals(getSystemOaidProperty());
        }
    };

    /**
     * Any throwable while reading the property maps to "0", which reads as unsupported.
     */
    public static String getSystemOaidProperty() {
        try {
            return SystemProperties.get("persist.sys.identifierid.supported", "0");
        } catch (Throwable unused) {
            return "0";
        }
    }

    @Override
    public final IdLookup.Result getIds(Context context) {
        IdLookup.Result result = new IdLookup.Result();
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        Cursor cursor = null;
        // The result is returned with a null id when parsing gives no Uri.
        if (uri != null) {
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                String id = null;
                // Only the first row's "value" column is read. An empty cursor leaves the id null.
                if (cursor != null && cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("value"));
                }
                result.id = id;
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception closeException) {
                        closeException.getMessage();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception closeException) {
                        closeException.getMessage();
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception closeException) {
                        closeException.getMessage();
                    }
                }
                throw th;
            }
        }
        // A Result is returned on every non-throwing path, even when no id was found.
        return result;
    }

    @Override
    public final boolean isSupported(Context context) {
        // Ignores the context and uses the cached property check.
        return ((Boolean) supportCheck.get(new Object[0])).booleanValue();
    }
}
