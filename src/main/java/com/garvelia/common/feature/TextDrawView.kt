/*
 * A minimal text editor without a cursor. Touching the view requests focus and asks for the soft
 * keyboard. The framework then calls onCreateInputConnection, and the returned TextInputConnection
 * edits the view's StringBuilder directly. Text is only appended at the end or removed from it.
 * Every edit invalidates the view, so onDraw re-splits the whole buffer on newlines, starting from
 * a baseline near the vertical centre and stepping down one font spacing per line.
 */
package com.garvelia.common.feature

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import com.lorretec.LogUtils

/**
 * Takes keyboard input through its own InputConnection and draws the collected text with one
 * drawText call per line.
 */
class TextDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val TAG = "TextDrawView"
    private val text = StringBuilder()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 64f
    }
    private val textX = 40f
    private val baselineY: Float
        get() {
            // Computed on each draw from the current height; a 400px-tall view with textSize 64
            // gives 200 + 32 = 232 for the first line.
            return height / 2f + paint.textSize / 2f
        }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Returning true tells the input method framework that this view accepts text, so it will ask
     * for an InputConnection.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Plain text input; IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen
        // edit box in landscape.
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        return TextInputConnection(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        text.toString().split('\n').forEachIndexed { i, line ->
            canvas.drawText(line, textX, baselineY + i * paint.fontSpacing, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            LogUtils.log("$TAG: showKeyboard")
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
        // Every touch is consumed, not only ACTION_DOWN, so no touch reaches views underneath.
        return true
    }

    class TextInputConnection(private val view: TextDrawView) :
        BaseInputConnection(view, true) {
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            if (text != null && text.isNotEmpty()) {
                // Accepts committed text of any length at once, such as a whole word from the
                // keyboard.
                view.text.append(text)
                view.invalidate()
            }
            return true
        }

        override fun deleteSurroundingText(
            beforeLength: Int, afterLength: Int
        ): Boolean {
            if (view.text.isNotEmpty()) {
                // Both lengths are ignored: each call removes exactly one character from the end,
                // however many the keyboard asked for.
                view.text.deleteCharAt(view.text.length - 1)
                view.invalidate()
            }
            return true
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                view.text.append("\n") // 或处理换行逻辑
                view.invalidate()
                return true
            }
            // Keys other than Enter go to BaseInputConnection's default handling.
            return super.sendKeyEvent(event)
        }
    }
}
