package app.cardview.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Implementation for drawing rounded backgrounds that calls canvas.drawRoundRect
 * internally, using the same radius on both axes.
 */
public final class RoundRectDrawer implements RoundRectRenderer.RoundRectRendererHook {

    /**
     * With corners at zero this draws square corners; the paint's style decides fill or outline.
     */
    @Override
    public final void drawRoundRect(Canvas canvas, RectF bounds, float corners, Paint bgPaint) {
        canvas.drawRoundRect(bounds, corners, corners, bgPaint);
    }

}
