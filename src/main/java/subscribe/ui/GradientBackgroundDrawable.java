/*
 * Adds nothing to GradientDrawable; instances behave exactly like a plain GradientDrawable.
 */
package subscribe.ui;

import android.graphics.drawable.GradientDrawable;

public final class GradientBackgroundDrawable extends GradientDrawable {
}
