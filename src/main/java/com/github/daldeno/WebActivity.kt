/*
 * Shows a web page in a WebView inside an activity with a toolbar. start() puts a title and URL
 * into the launching Intent. initViews() reads them back and finishes at once when the URL is
 * empty; otherwise it sets up the WebView and loads the URL. The WebViewClient blocks mailto:
 * navigation. On main-frame load errors or SSL errors it posts a ShowMessageRunnable with a
 * description and a URL. Back presses step through the WebView history before the activity closes.
 */
package com.github.daldeno

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.github.daldeno.base.BaseVBActivity
import com.github.daldeno.databinding.ActivityCommonWebBinding
import unnamed.ShowMessageRunnable

class WebActivity : BaseVBActivity<ActivityCommonWebBinding>() {
    /**
     * Holds the URL read from the Intent. The SSL error handler below reads this field, so it
     * reports this start URL rather than the page that failed.
     */
    private var url: String = ""

    override fun createBinding() = ActivityCommonWebBinding.inflate(layoutInflater)

    override fun initViews() {
        // The callback is enabled from the start, so it takes every back press. It walks back
        // through the WebView history and finishes only when no earlier page remains.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
        Android15Compat.applyWindowInsets(-1, binding.root)

        // Missing extras become empty strings, so a null url passed to start() ends up in the
        // empty check below.
        url = intent.getStringExtra("_url").orEmpty()
        val title = intent.getStringExtra("_title").orEmpty()
        // An empty URL closes the activity before the WebView is set up or anything is loaded;
        // return keeps the rest of initViews from running.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { viewClick { finish() } }

        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        // This client replaces the one set above, so it is the one the WebView uses when loadUrl
        // runs.
        binding.webView.webViewClient = object : WebViewClient() {
            // mailto 链接不在 WebView 中加载
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true for mailto: links tells the WebView not to load them, and nothing
                // else is done with them here. Every other URL loads in place.
                return request.url.toString().run { startsWith("mailto:") }
            }

            // String overload used on older API levels; it applies the same mailto: rule.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return url.run { startsWith("mailto:") }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors on subresources such as images or scripts are ignored; only a failed
                // main-frame load is logged and reported.
                if (request?.isForMainFrame == true) {
                    val desc = error?.description?.toString().orEmpty()
                    // When error is null, the code falls back to 0 and the description to an empty
                    // string.
                    val code = error?.errorCode ?: 0
                    LogUtils.debug("WebView", "error code=$code desc=$desc")

                    val errUrlString = request.url.toString()
                    if (!TextUtils.isEmpty(errUrlString)) {
                        runOnUiThread(ShowMessageRunnable(this@WebActivity, desc, errUrlString))
                    }
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                LogUtils.debug("WebView", "SSL error=$error")
                // Cancelling stops the load instead of going on with the bad certificate. The
                // message that follows always names the start URL from the field.
                handler?.cancel()
                if (!TextUtils.isEmpty(url)) {
                    runOnUiThread(ShowMessageRunnable(this@WebActivity, "SSL ERROR", url))
                }
            }
        }
        binding.webView.loadUrl(url)
    }

    companion object {
        /**
         * title and url may be null; a null or empty url makes the activity finish as soon as it
         * starts. Any exception from startActivity is caught and only printed, for example a
         * non-activity context without FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, title: String?, url: String?) {
            try {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("_title", title)
                intent.putExtra("_url", url)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
