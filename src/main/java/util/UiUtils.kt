/*
 * Small UI helpers for dp-to-pixel conversion and short toasts.
 */
package util

import android.content.Context
import android.widget.Toast

object UiUtils {
    /**
     * Adding 0.5 rounds the product. 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
