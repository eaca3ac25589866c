/*
 * Builds the agreement page's views in code: a vertical LinearLayout holding a TextView and then a
 * WebView, wrapped as a ViewBinding whose root is that layout.
 */
package app.login.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The phone-login SDK's agreement page: a title above the page. */
class PhoneLoginWebBinding private constructor(private val rootView: LinearLayout, val titleView: TextView, val webView: WebView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PhoneLoginWebBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val title = TextView(context).also { root.addView(it) }
            val web = WebView(context).also { root.addView(it) }
            // The root joins parent only when attachToParent is true and parent is non-null;
            // otherwise the caller must add getRoot() to its own view tree.
            if (attachToParent) parent?.addView(root)
            return PhoneLoginWebBinding(root, title, web)
        }
    }
}
