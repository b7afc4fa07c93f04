/*
 * Text sticker that draws through DrawTextHelper instead of through a drawable. The helper is
 * measured once at construction, and its layout size becomes the sticker's width and height. Each
 * draw applies the keyframe matrix for the current frame before rendering the text.
 */
package com.garvelia.gif.feature.gifmaker.sticker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.garvelia.common.addtext.DrawTextHelper
import com.garvelia.common.addtext.TextProperties
import com.garvelia.gif.feature.GifMakerActivity

class AdvanceTextSticker(
    activity: GifMakerActivity?,
    id: Long,
    startFrame: Int,
    endFrame: Int,
    val textProperties: TextProperties
) : Sticker(id, startFrame, endFrame) {
    val textHelper: DrawTextHelper

    // ⚡ 自动计算的尺寸
    var textWidth = 0
    var textHeight = 0

    init {
        // activity must be non-null; a null activity throws NullPointerException during
        // construction.
        textHelper = DrawTextHelper(activity!!, textProperties)
        textHelper.measure()

        // ⚡ 直接使用 DrawTextHelper 计算的尺寸
        textWidth = textHelper.layoutWidth
        textHeight = textHelper.layoutHeight

    }
 

    override fun getDrawable(): Drawable {
        // Only a transparent placeholder; the visible text comes from draw, not from this
        // drawable.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getWidth(): Int {
        return textWidth
    }

    override fun getHeight(): Int {
        return textHeight
    }

    override fun draw(canvas: Canvas) {
        val currentMatrix: Matrix = getCurrentMatrix(
            KeyframeManager.currentFrame,
            KeyframeManager.enabled
        )

        canvas.save()
        canvas.concat(currentMatrix)

        // ⚡ 使用计算好的宽高
        textHelper.draw(canvas, textWidth, textHeight)

        canvas.restore()
    }
}
