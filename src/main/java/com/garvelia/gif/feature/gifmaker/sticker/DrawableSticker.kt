/*
 * Sticker that wraps a Drawable, reports its intrinsic size and draws it at that size under the
 * keyframe matrix for the shared current frame.
 */
package com.garvelia.gif.feature.gifmaker.sticker

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

open class DrawableSticker(
    id: Long,
    startFrame: Int,
    endFrame: Int,
    val name: String?,
    private val drawable: Drawable
) : Sticker(id, startFrame, endFrame) {

    /**
     * Computed once from the intrinsic size; draw reassigns these bounds every time, overriding
     * any bounds set elsewhere.
     */
    private val bounds2 = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    final override fun getDrawable(): Drawable {
        return drawable
    }

    final override fun getWidth(): Int {
        return drawable.intrinsicWidth
    }

    final override fun getHeight(): Int {
        return drawable.intrinsicHeight
    }

    final override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(
            getCurrentMatrix(
                KeyframeManager.currentFrame,
                KeyframeManager.enabled
            )
        )
        drawable.bounds = bounds2
        drawable.draw(canvas)
        canvas.restore()
    }

}
