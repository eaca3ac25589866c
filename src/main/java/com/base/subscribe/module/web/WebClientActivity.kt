/*
 * Shows a URL passed as an extra in a WebView, below a back button and a title bar. onCreate
 * builds the binding by hand, sets the title, creates the progress animator, installs the clients
 * and loads the page. Back presses walk the WebView history first, and onDestroy releases the
 * WebView. open and launch both build the intent carrying the url and title extras.
 */
package com.base.subscribe.module.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.R
import subscribe.ui.ProgressBarAnimator
import subscribe.ui.WebChromeClientImpl

/**
 * 应用内 H5 页：标题来自 extra "title"（页面标题到达后替换），进度条随加载进度动画，加载完淡出
 */
class WebClientActivity : AppCompatActivity() {

    /**
     * A hand-built ViewBinding over the views of activity_web_client, found by id.
     */
    class WebClientBinding(
        val rootLayout: View,
        val backView: AppCompatImageView,
        val titleView: AppCompatTextView,
        val progressBar: ProgressBar,
        val webView: WebView,
    ) : ViewBinding {
        override fun getRoot(): View = rootLayout
    }

    lateinit var viewBinding: WebClientBinding
    var progressAnimator: ProgressBarAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it afterwards.
        val root = layoutInflater.inflate(R.layout.activity_web_client, null)
        viewBinding = WebClientBinding(
            root,
            root.findViewById<AppCompatImageView>(R.id.web_back)!!,
            root.findViewById<AppCompatTextView>(R.id.web_title)!!,
            root.findViewById<ProgressBar>(R.id.web_progress)!!,
            root.findViewById<WebView>(R.id.web_view)!!,
        )
        setContentView(root)
        viewBinding.titleView.text = intent.getStringExtra("title")
        // The animator wraps the progress bar and starts from 0.
        progressAnimator = ProgressBarAnimator(viewBinding.progressBar, 0)
        viewBinding.backView.setOnClickListener { finish() }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.webChromeClient = WebChromeClientImpl(this)
        // With no url extra, nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { viewBinding.webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first.
        if (viewBinding.webView.canGoBack()) viewBinding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released together
        // with the activity.
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun open(context: Context, url: String, title: String) {
            val intent = Intent(context, WebClientActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            // A non-activity context needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, url: String, title: String) = open(context, url, title)
    }
}
