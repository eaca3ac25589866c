/*
 * One class backs several unrelated callbacks over two untyped constructor values, target and
 * argument, and each method casts them to the types it needs. An instance therefore works only for
 * the callback that matches what it was built with; any other call fails at the cast. Depending on
 * the callback, it stores a future's completer, pads a view once for the status bar, copies a
 * display matrix, or queries a device-id service and reports through a callback.
 */
package app.ui

import android.graphics.Matrix
import android.os.RemoteException
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import callback.MatrixCallback
import com.github.chrisbanes.photoview.PhotoView
import deviceid.DeviceIdFetcher
import deviceid.DeviceIdManager
import deviceid.OpenDeviceId
import java.util.concurrent.atomic.AtomicReference
import page.InsetsActivity

class OpenDeviceIdCallback(
    private val target: Any,
    private val argument: Any,
) : OnApplyWindowInsetsListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    MatrixCallback {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        (target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // The returned string serves as the debug label that CallbackToFutureAdapter attaches to
        // the future.
        return argument as String
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Always returns the incoming insets unchanged, whether or not padding was applied.
        return (target as InsetsActivity).apply {
            // The flag limits the status-bar top padding to the first inset dispatch for this
            // activity.
            if (!insetsApplied) {
                (argument as View).setPadding(0, windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                insetsApplied = true
            }
        }
            .let { windowInsets }
    }

    /**
     * Writes the PhotoView's current display matrix into the Matrix given as argument.
     */
    override fun updateMatrix() {
        (target as PhotoView).getDisplayMatrix(argument as Matrix)
    }

    fun handleDeviceIdResult(openDeviceId: OpenDeviceId) {
        with(target as DeviceIdFetcher) {
            with(argument as DeviceIdManager.Callback) {
                var supported = false
                try {
                    // A missing service or a RemoteException counts as unsupported.
                    supported = openDeviceId.service?.isSupported() ?: false
                } catch (e: RemoteException) {
                }
                if (supported) {
                    // This check runs only on the supported path, and throwing here skips the
                    // unbind and the isRequesting reset below.
                    if (openDeviceId.context == null) throw IllegalArgumentException("Context is null, must be new OpenDeviceId first")
                    var deviceId: String? = null
                    try {
                        deviceId = openDeviceId.service?.getDeviceId()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    // Success is reported even if getDeviceId threw, so deviceId can be null.
                    onResult(true, deviceId)
                } else {
                    onResult(false, null)
                }
                // The unbind runs after the result is delivered in both branches, and an
                // IllegalArgumentException from unbinding is ignored.
                try {
                    openDeviceId.context.unbindService(openDeviceId.serviceConnection)
                } catch (e: IllegalArgumentException) {
                }
                openDeviceId.service = null
                isRequesting = false
            }
        }
    }
}
