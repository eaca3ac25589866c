/*
 * Handler that runs on whichever Looper the caller passes in.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
