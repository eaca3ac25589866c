package app.util

import androidx.annotation.StringRes

/** Short toasts of a string resource or a text (JsonUtils). */
object ToastUtils {
    @JvmStatic
    fun showShortRes(@StringRes id: Int) = JsonUtils.showShortRes(id)

    @JvmStatic
    fun show(@StringRes id: Int) = JsonUtils.showShortRes(id)

    @JvmStatic
    fun showText(text: String) = JsonUtils.showShortText(text)
}

/** Shows [text] as a short toast. */
fun showShortText(text: String) = JsonUtils.showShortText(text)
