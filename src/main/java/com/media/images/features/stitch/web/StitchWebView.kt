/*
 * A WebView that lets the user mark a top and a bottom position in the page's content, then shades
 * everything outside that band. markTop and markBottom store content offsets taken from the
 * current scroll position, and onDraw paints shadePaint over the parts above shotTop and below
 * shotBottom. Callers must invalidate after marking for the shading to update.
 */
package com.media.images.features.stitch.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.media.images.R
import com.lorretec.LogUtils as Logger

class StitchWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    val shadePaint = Paint().also {
        it.color = ContextCompat.getColor(context, R.color.shadow_web_view_delete)
    }

    var shotTop = 0

    var shotBottom = 0

    fun toContentY(event: MotionEvent): Float {
        return event.y + scrollY
    }

    fun markBottom() {
        // The bottom mark is the lower edge of the visible viewport in content coordinates, e.g.
        // scrollY 1200 with a height of 800 gives 2000.
        shotBottom = scrollY + this.height
        Logger.log("markBottom: $shotBottom")
    }

    fun markTop() {
        shotTop = scrollY
        Logger.log("markTop: $shotTop")
    }

    fun getTotalHeight() : Int {
       return computeVerticalScrollRange()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A bottom mark of 0 means it is unset; the shade runs from the mark to the full scroll
        // range so the rest of the page stays covered.
        if (shotBottom > 0 && shotBottom > shotTop){
            canvas.drawRect(0f, shotBottom.toFloat(), width.toFloat(), getTotalHeight().toFloat(),shadePaint)
            Logger.log("shotBottom: $shotBottom, measuredHeight: ${getTotalHeight()} ")
        }

        if (shotTop > 0) {
            canvas.drawRect(0f, 0f, width.toFloat(), shotTop.toFloat(),shadePaint)
        }
    }

}
