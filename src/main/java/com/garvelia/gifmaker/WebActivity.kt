/*
 * Shows a web page in a WebView under a title bar; the caller supplies both the URL and the title
 * through the Launcher's extras. initView reads them, closes the screen when the URL is missing or
 * empty, turns on JavaScript and installs a client that consumes mailto links, then loads the
 * page. Back presses step through the WebView's history first and close the screen only when there
 * is no page left to go back to.
 */
package com.garvelia.gifmaker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garvelia.common.BasePKActivity
import com.garvelia.common.widget.PKTitleView

class WebActivity : BasePKActivity() {
    /**
     * Looked up on first use, so neither view may be read before the layout from getLayoutId is in
     * place.
     */
    private val webView: WebView by lazy { findWebView(this) }
    private val titleView: PKTitleView by lazy { findTitleView(this) }

    companion object Launcher {
        const val EXTRA_URL = "_url"
        const val EXTRA_TITLE = "_title"

        fun launch(activity: Activity, title: String, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            activity.startActivity(intent)
        }

        private fun findWebView(activity: WebActivity): WebView = activity.findViewById(R.id.webView)

        private fun findTitleView(activity: WebActivity): PKTitleView = activity.findViewById(R.id.pk_title)
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val url = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        // isEmpty is also true for null, so the url!! below cannot throw.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        titleView.setTitle(title)
        titleView.setOnTitleClickListener(object : PKTitleView.OnTitleClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onMenuClick() {
            }
        })
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = MailtoWebViewClient()
        webView.loadUrl(url!!)
    }

    /**
     * Returning true for a mailto: link tells the WebView not to load it itself, so such links do
     * nothing here; every other URL returns false and loads as usual.
     */
    private class MailtoWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return url.startsWith("mailto:")
        }

        /**
         * Older, deprecated string-based overload; it returns the same result as the request-based
         * one above.
         */
        @Suppress("OVERRIDE_DEPRECATION", "ReturnCount")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return url.startsWith("mailto:")
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Walks back one page in the WebView's history per press and closes the screen only once
        // the first page is reached.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button closes the screen at once and skips the WebView history,
            // unlike a back press.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
