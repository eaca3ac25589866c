// Stand-in for PhotoView's drag callback (PhotoView is not served by the registry).
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
