/*
 * Obtains an identifier string from the com.heytap.openid service. It binds that service and waits
 * on a one-count latch until a connection callback arrives. It then asks the service for an id
 * keyed by this app's package name and the SHA1 hex of its first signing certificate, and always
 * unbinds afterwards. When a fallback lookup exists and the version check fails, the whole request
 * goes to the fallback instead. The steps mirror ServiceConnector.execute, written inline.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import ids.IdLookup;

import remote.IdService;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public final class HeytapIdLookup implements IdLookup {
    /**
     * Shared by both methods: isSupported calls it with the context, and getIds calls it with an
     * empty argument array.
     */
    public final VersionCheck versionCheck = new VersionCheck();

    /**
     * May be null. In that case getIds always tries the service, and isSupported reports only the
     * version check.
     */
    public final IdLookup fallback;

    public HeytapIdLookup(ReflectiveIdLookup idLookup) {
        this.fallback = idLookup;
    }

    @Override
    public final IdLookup.Result getIds(final Context context) {
        IdLookup idLookup = this.fallback;
        // With no fallback the check is short-circuited and never consulted, so the service is
        // tried regardless.
        if (idLookup != null && !((Boolean) this.versionCheck.get(new Object[0])).booleanValue()) {
            return idLookup.getIds(context);
        }
        Intent intent = new Intent();
        // The explicit component means only that package's IdentifyService can answer the bind.
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // toService runs on the connection callback; parse runs on this thread after the latch is
        // released.
        ServiceConnector.ServiceParser<IdService, String> parser = new ServiceConnector.ServiceParser<IdService, String>() {
            @Override
            public final IdService toService(IBinder iBinder) {
                // Reading the field initialises the stub class
                int transactionCode = IdService.Stub.TRANSACTION_CODE;
                if (iBinder == null) {
                    return null;
                }
                // An in-process service returns its own object here. Otherwise the binder is
                // wrapped in a Proxy that performs cross-process calls.
                IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                return localInterface instanceof IdService
                        ? (IdService) localInterface
                        : new IdService.Stub.Proxy(iBinder);
            }

            @Override
            public final String parse(IdService service) throws RemoteException {
                if (service == null) {
                    return null;
                }
                Signature[] signatures = null;
                try {
                    // GET_SIGNATURES requests the package signatures, and only the first one is
                    // hashed.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                    if (packageInfo != null) {
                        signatures = packageInfo.signatures;
                    }
                } catch (Exception e) {
                    // Without package info the signatures stay null, so parse returns null below
                    // without calling the service.
                    e.printStackTrace();
                }
                String signatureHash = null;
                if (signatures != null && signatures.length > 0) {
                    // Only the first signature is hashed; any later ones are ignored.
                    byte[] byteArray = signatures[0].toByteArray();
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                        if (messageDigest != null) {
                            byteArray = messageDigest.digest(byteArray);
                            StringBuilder sb = new StringBuilder();
                            for (byte b : byteArray) {
                                // OR-ing with 256 forces three hex digits, and the substring keeps
                                // the last two. For example, byte -1 gives 255|256=511, "1ff",
                                // then "ff"; byte 10 gives 266, "10a", then "0a". A 20-byte SHA1
                                // therefore yields 40 characters.
                                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                            }
                            signatureHash = sb.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no usable hash the service is never asked, and the result is null.
                if (TextUtils.isEmpty(signatureHash)) {
                    return null;
                }
                // A RemoteException thrown here reaches the catch in getIds, which leaves the id
                // null.
                return service.getId(context.getPackageName(), signatureHash);
            }
        };
        // The count of one is released by any one of the connected, disconnected or null-binding
        // callbacks.
        CountDownLatch latch = new CountDownLatch(1);
        String id = null;
        ServiceConnector.LatchServiceConnection<IdService, String> connection = null;
        try {
            ServiceConnector.LatchServiceConnection<IdService, String> created =
                    new ServiceConnector.LatchServiceConnection<>(latch, parser);
            // BIND_AUTO_CREATE asks the system to create the service if needed. If binding is
            // refused, the id stays null and nothing is unbound.
            if (context.bindService(intent, created, Context.BIND_AUTO_CREATE)) {
                // A connection that was bound gets unbound again, even when the wait is interrupted
                connection = created;
                // Waits with no timeout until one of those callbacks counts down.
                latch.await();
                // created.service is null if conversion failed or no binder came, and parse then
                // returns null.
                id = parser.parse(created.service);
            }
        } catch (Throwable th) {
            // Any failure, including an interrupt or a remote error, is swallowed and leaves the
            // id null.
            th.getMessage();
        } finally {
            if (connection != null) {
                try {
                    context.unbindService(connection);
                } catch (Throwable th) {
                    th.getMessage();
                }
            }
        }
        // A Result is always returned; only its id may be null.
        IdLookup.Result result = new IdLookup.Result();
        result.id = id;
        return result;
    }

    @Override
    public final boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        // A null context returns false above, before the check ever sees it.
        boolean supported = ((Boolean) this.versionCheck.get(new Object[]{context})).booleanValue();
        IdLookup idLookup = this.fallback;
        // The fallback is asked only when it exists and the version check failed. For example,
        // with a fallback present and the check false, the fallback's answer is returned.
        return (idLookup == null || supported) ? supported : idLookup.isSupported(context);
    }
}
