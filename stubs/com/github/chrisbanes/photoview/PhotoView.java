// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the registry): an image
// view that a double tap zooms to the medium scale and back, and that one finger drags while
// zoomed; each change is reported to the listeners and kept in the display matrix.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix suppMatrix = new Matrix();
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float scale = 1f;
    private OnScaleChangedListener scaleListener;
    private OnViewDragListener dragListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between medium and minimum scale only, unlike PhotoView, whose double
                // tap steps through minimum, medium and maximum.
                float target = scale < mediumScale ? mediumScale : minimumScale;
                zoom(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= minimumScale) return false;
                suppMatrix.postTranslate(-distanceX, -distanceY);
                if (dragListener != null) dragListener.onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private void zoom(float factor, float focusX, float focusY) {
        scale *= factor;
        suppMatrix.postScale(factor, factor, focusX, focusY);
        if (scale <= minimumScale) suppMatrix.reset();
        if (scaleListener != null) scaleListener.onScaleChange(factor, focusX, focusY);
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.save();
        canvas.concat(suppMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps and one-finger drags are handled; PhotoView also zooms with a two-finger
        // pinch.
        return detector.onTouchEvent(event);
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // No range check here, unlike PhotoView, which throws for a scale outside minimum to
        // maximum.
        zoom(scale / this.scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** Copies the zoom and drag shown now into [matrix]. */
    public void getDisplayMatrix(Matrix matrix) {
        matrix.set(getImageMatrix());
        matrix.postConcat(suppMatrix);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }
}
