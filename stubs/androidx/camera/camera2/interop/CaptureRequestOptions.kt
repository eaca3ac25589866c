// Stand-in for CameraX's capture request options (part of the camera device stand-in).
package androidx.camera.camera2.interop

import androidx.camera.core.impl.Config

class CaptureRequestOptions {
    class Builder {
        val mutableConfig = HashMap<Config.Option<*>, Any?>()
    }
}
