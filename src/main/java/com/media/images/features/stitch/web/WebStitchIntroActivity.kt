package com.media.images.features.stitch.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.URLUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.media.images.BaseActivity
import com.media.images.R
import android.widget.Toast
import com.lorretec.utils.ToastUtil

class WebStitchIntroActivity : BaseActivity() {

    companion object IntroLauncher {

        fun start(activity: Activity) {
            val intent = Intent(activity, WebStitchIntroActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * These shortcut views are bound in initViews to insert https, http, www, com and slash
     * fragments respectively.
     */
    private val httpsButton: View by lazy { findSymbol1Button() }
    private val httpButton: View by lazy { findSymbol2Button() }
    private val wwwButton: View by lazy { findSymbol3Button() }
    private val comButton: View by lazy { findSymbol4Button() }
    private val slashButton: View by lazy { findSymbol5Button() }
    private val goButton: MaterialButton by lazy { findSaveButton() }
    private val urlEditText: TextInputEditText by lazy { findEditText() }
    private val inputLayout: TextInputLayout by lazy { findInputLayout() }
    private val clipboardButton: View by lazy { findClipboardButton() }

    private fun findClipboardButton() = findViewById<View>(R.id.bt_clipboard)

    private fun findSaveButton() = findViewById<MaterialButton>(R.id.bt_save)

    private fun findSymbol1Button() = findViewById<View>(R.id.bt_symbol_1)

    private fun findSymbol2Button() = findViewById<View>(R.id.bt_symbol_2)

    private fun findSymbol3Button() = findViewById<View>(R.id.bt_symbol_3)

    private fun findSymbol4Button() = findViewById<View>(R.id.bt_symbol_4)

    private fun findSymbol5Button() = findViewById<View>(R.id.bt_symbol_5)

    private fun findEditText() = findViewById<TextInputEditText>(R.id.et_edit)

    private fun findInputLayout() = findViewById<TextInputLayout>(R.id.tv_input)

    private fun getUrlText() : String {
        return urlEditText.text.toString().trim()
    }

    private fun onHttpClick(view: View) {
        insertText("http://")
    }

    private fun onWwwClick(view: View) {
        insertText("www.")
    }

    private fun onComClick(view: View) {
        insertText(".com")
    }

    private fun onSlashClick(view: View) {
        insertText("/")
    }

    private fun onPasteClick(view: View) {
        // If the clipboard text is empty, the user gets a toast. Otherwise the field is replaced,
        // not appended to, and the cursor moves to the end.
        val text = ClipboardUtils.getText(this)
        if (text.isEmpty()) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "剪贴板里没有内容")
        } else {
            urlEditText.setText(text)
            urlEditText.setSelection(text.length)
        }
    }

    private fun onGoClick(view: View) {
        val text = getUrlText()
        if (text.isEmpty()) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "请输入网址")
        } else if (isValidUrl(text)) {
            WebStitchActivity.Launcher.start(this, if (URLUtil.isNetworkUrl(text)) text else URLUtil.guessUrl(text))
        } else {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "您输入的网址格式不正确，请修正")
        }
    }

    private fun onHttpsClick(view: View) {
        insertText("https://")
    }

    private fun isValidUrl(url: String) : Boolean {
        return URLUtil.isNetworkUrl(url) || url.startsWith("www.")
    }

    override fun getLayoutResId(): Int = R.layout.activity_web_stitch_intro

    override fun initViews() {
        enableHomeUp()
        // An empty title leaves the toolbar showing only the up arrow.
        title = ""

        httpsButton.setOnClickListener(this::onHttpsClick)
        httpButton.setOnClickListener(this::onHttpClick)
        wwwButton.setOnClickListener(this::onWwwClick)
        comButton.setOnClickListener(this::onComClick)
        slashButton.setOnClickListener(this::onSlashClick)
        clipboardButton.setOnClickListener(this::onPasteClick)
        goButton.setOnClickListener(this::onGoClick)
    }

    private fun insertText(text: String) {
        // The fragment is always added after the trimmed text, ignoring the cursor position. For
        // example, " abc " plus ".com" becomes "abc.com".
        val newText = getUrlText() + text
        urlEditText.setText(newText)
        urlEditText.setSelection(newText.length)
    }

}
