// Stand-in for PhotoView's zoom callback (PhotoView is not served by the registry).
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
