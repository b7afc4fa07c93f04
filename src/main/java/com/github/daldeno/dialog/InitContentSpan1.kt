/*
 * A clickable span whose drawing keeps the default link styling from super, then sets the text
 * color to 0 and removes the underline.
 */
package com.github.daldeno.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 初始化内容Span
 */
private class InitContentSpan1 : ClickableSpan() {
    override fun onClick(widget: View) {
        throw NullPointerException()
    }

    /**
     * 更新文本状态
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = 0
        ds.isUnderlineText = false
    }
}
