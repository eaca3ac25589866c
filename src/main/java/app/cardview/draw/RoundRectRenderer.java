package app.cardview.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Holds the hook that draws the card's rounded background.
 */
public final class RoundRectRenderer {
    public interface RoundRectRendererHook {
        void drawRoundRect(Canvas canvas, RectF bounds, float corners, Paint bgPaint);
    }

    public static RoundRectRendererHook hook;
}
