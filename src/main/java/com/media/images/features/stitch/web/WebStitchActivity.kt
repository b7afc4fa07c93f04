/*
 * Shows a page in StitchWebView so the user can mark a top and a bottom position, then renders
 * that band of the page into a JPEG and opens it in LongImagePreviewActivity. The URL arrives
 * through the "_data" extra set by Launcher.start. The mark buttons update the view's shotTop and
 * shotBottom. The save button draws the view into a bitmap on the main thread and writes the file
 * on the IO dispatcher. onCreate enables whole-document drawing so that draw() can capture content
 * outside the visible viewport.
 */
package com.media.images.features.stitch.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.features.stitch.LongImagePreviewActivity
import com.media.images.widget.MaterialBottomButton
import com.media.images.FileDeleter
import android.widget.Toast
import com.lorretec.utils.ToastUtil
import com.media.images.imgconvert.FileNameUtils
import com.lorretec.LogUtils as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebStitchActivity : BaseActivity() {

    companion object Launcher {

        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, WebStitchActivity::class.java)
            // This key must match the one read in initViews.
            intent.putExtra("_data", url)
            activity.startActivity(intent)
        }

    }

    private val webView: StitchWebView by lazy { findWebView() }
    private val saveButton: MaterialBottomButton by lazy { findSaveButton() }
    private val topButton: MaterialButton by lazy { findTopButton() }
    private val bottomButton: MaterialButton by lazy { findBottomButton() }

    private fun findBottomButton() = findViewById<MaterialButton>(R.id.bt_bottom)

    private fun findSaveButton() = findViewById<MaterialBottomButton>(R.id.bt_save)

    private fun findTopButton() = findViewById<MaterialButton>(R.id.bt_top)

    private fun findWebView() = findViewById<StitchWebView>(R.id.web_view)

    private fun onSaveClick(view: View) {
        saveWebViewContentAsImage(webView)
    }

    private fun onMarkTopClick(view: View) {
        webView.markTop()
        webView.invalidate()
    }

    private fun onMarkBottomClick(view: View) {
        webView.markBottom()
        webView.invalidate()
    }

    override fun getLayoutResId() = R.layout.activity_web_stitch

    override fun initViews() {
        enableHomeUp()
        // A missing or empty URL closes the screen before any view is configured or loaded.
        val url = intent.getStringExtra("_data") ?: ""
        if (url.isEmpty()) {
            finish()
            return
        }
        configureWebView()

        webView.loadUrl(url)

        saveButton.setOnClickListener { onSaveClick(it) }
        topButton.setOnClickListener { onMarkTopClick(it) }
        bottomButton.setOnClickListener { onMarkBottomClick(it) }
    }

    /**
     * Keeps the WebView to http and https pages. Returning true for any other scheme cancels that
     * navigation instead of handing it to the WebView.
     */
    class HttpOnlyWebViewClient: WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val scheme =  request.url.toString()
            if (!scheme.startsWith("http://") && !scheme.startsWith("https://")) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView.settings.apply {
            javaScriptEnabled = true               //打开网页中的javascript，很多网页需要javascript才能显示网页内容。
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW  //安全检查，加载不安全的图片
            databaseEnabled = true
            loadsImagesAutomatically = true        //支持自动加载图片
            setSupportMultipleWindows(false)       //设置为不能使用多窗口
            blockNetworkImage = false              //获取网络的图片
            allowFileAccess = true                 //设置可以访问文件
            domStorageEnabled = true               //设置是否支持localstorage
        }

        webView.webViewClient = HttpOnlyWebViewClient()
        webView.webChromeClient = WebChromeClient()
    }

    private fun saveWebViewContentAsImage(view: StitchWebView) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Measuring with UNSPECIFIED specs lets the view report its own desired size rather
            // than the size the layout gave it.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight

            Logger.log("saveWebViewContentAsImage measuredWidth: $measuredWidth, measuredHeight: $measuredHeight")
            // 创建Bitmap
            val bitmap : Bitmap

            val top = view.shotTop
            // If no valid bottom mark is set (0, or not below the top), the capture runs to the
            // measured height.
            val bottom = if (view.shotBottom > top) view.shotBottom else measuredHeight
            // Example: with top 500 and shotBottom 2000, the bitmap is 1500 pixels tall. The
            // canvas is shifted up by 500, so content row 500 lands on bitmap row 0 and anything
            // past 2000 is clipped.
            if (top > 0 || bottom > top) {
                bitmap = Bitmap.createBitmap(measuredWidth, bottom - top, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.save() // 保存画布状态
                canvas.translate(0f, -top.toFloat()) // 移动画布到截屏区域的开头
                view.draw(canvas) // 绘制内容
                canvas.restore() // 恢复画布状态
            } else {
                bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }

            // 保存Bitmap到文件
            val filename = withContext(Dispatchers.IO) {
                val name = FileNameUtils.timeFileName(System.currentTimeMillis()) + ".jpg"
                FileDeleter.saveImage(name, this@WebStitchActivity.contentResolver, bitmap, 100, Bitmap.CompressFormat.JPEG)
            }

            if (filename == null) {
                ToastUtil.showToast(this@WebStitchActivity, Toast.LENGTH_SHORT, "保存失败")
            } else {
                LongImagePreviewActivity.start(this@WebStitchActivity, filename)
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's page history first and leaves the screen only when
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called ahead of super.onCreate because the platform requires it before any
        // WebView is created. Without it, draw() renders only the visible part of the page.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
    }
}
