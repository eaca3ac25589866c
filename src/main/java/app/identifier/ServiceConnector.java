/*
 * Binds a service once and waits on a one-count latch for a connection callback. The callback
 * converts the binder with ServiceParser.toService; execute then runs parse on the calling thread
 * and always unbinds a successful bind. The latch is created in the constructor and never reset,
 * so a second execute finds it already at zero and does not wait.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class ServiceConnector<SERVICE, RESULT> {
    public final Context context;
    public final CountDownLatch latch;
    public final Intent intent;
    public final ServiceParser<SERVICE, RESULT> resultParser;

    /**
     * Two steps: toService turns the raw binder into a service object on the callback thread, and
     * parse reads the result from that object after the wait. Both may receive null.
     */
    public interface ServiceParser<T, RESULT> {
        RESULT parse(T t) throws RemoteException;
        T toService(IBinder iBinder);
    }

    /**
     * Counts the shared latch down on connection, disconnection or a null binding, so whoever
     * awaits it is released in each of those cases.
     */
    public static final class LatchServiceConnection<SERVICE, RESULT> implements ServiceConnection {

        /**
         * Written on the callback thread and read after the latch releases the waiter. It stays
         * null if conversion failed, the service gave no binding, or the service disconnected
         * first.
         */
        @Nullable
        public SERVICE service;
        /**
         * Shared with the waiting thread, which awaits it before reading service.
         */
        public final CountDownLatch latch;
        public final ServiceParser<SERVICE, RESULT> resultParser;

        public LatchServiceConnection(CountDownLatch latch, ServiceParser<SERVICE, RESULT> serviceParser) {
            this.latch = latch;
            this.resultParser = serviceParser;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Objects.toString(componentName);
            try {
                // A failing conversion is swallowed and leaves service null, while the finally
                // block still releases the waiter.
                this.service = this.resultParser.toService(iBinder);
            } catch (Throwable th) {
                th.getMessage();
            } finally {
                try {
                    this.latch.countDown();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            Objects.toString(componentName);
            try {
                // Releases a waiter that would otherwise stay blocked. An existing service value
                // is not cleared here.
                this.latch.countDown();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public final void onNullBinding(ComponentName componentName) {
            // No service will come, so the waiter is released with none.
            this.latch.countDown();
        }

        /**
         * Does not count down, so a waiter is not released by this callback.
         */
        @Override
        public final void onBindingDied(ComponentName componentName) {
        }
    }

    public ServiceConnector(Context context, Intent intent, ServiceParser<SERVICE, RESULT> serviceParser) {
        this.context = context;
        this.intent = intent;
        this.resultParser = serviceParser;
        // Count of one; released by the first callback that counts down.
        this.latch = new CountDownLatch(1);
    }

    @Nullable
    public final RESULT execute() {
        Context context = this.context;
        ServiceParser<SERVICE, RESULT> serviceParser = this.resultParser;
        CountDownLatch latch = this.latch;
        LatchServiceConnection<SERVICE, RESULT> connection = null;
        try {
            LatchServiceConnection<SERVICE, RESULT> created = new LatchServiceConnection<>(latch, serviceParser);
            // A refused bind returns null, and because connection is still null nothing is
            // unbound.
            if (!context.bindService(this.intent, created, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // A connection that was bound gets unbound again, even when the wait is interrupted
            connection = created;
            latch.await();
            // Runs on this thread after the wait. service may be null, and the parser must handle
            // that.
            return serviceParser.parse(created.service);
        } catch (Throwable th) {
            // Interrupts, remote errors and parser failures all come back as a null result.
            th.getMessage();
            return null;
        } finally {
            if (connection != null) {
                try {
                    context.unbindService(connection);
                } catch (Throwable th) {
                    th.getMessage();
                }
            }
        }
    }
}
