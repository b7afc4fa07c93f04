/*
 * Draws one bitmap onto a canvas using the combined transform of a mixer's animations at a given
 * time. Each draw first resets a reused accumulator to identity. It then folds every animation's
 * delta into it by type: scale and alpha multiply, rotation and translation add, and the scale
 * pivot is overwritten. Next it applies rotation, pivoted scale and translation about the canvas
 * centre. Last, it scales the bitmap to fit the padded area and draws it centred. The canvas state
 * is saved first and restored at the end, so the caller's transform is unchanged afterwards.
 */
package com.garvelia.gif.feature.single

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.garvelia.gif.feature.single.anim.AlphaAnimation
import com.garvelia.gif.feature.single.anim.AnimationMixer
import com.garvelia.gif.feature.single.anim.RotationAnimation
import com.garvelia.gif.feature.single.anim.ScaleAnimation
import com.garvelia.gif.feature.single.anim.TranslateAnimation
import com.garvelia.gif.feature.single.data.CanvasConfig
import com.garvelia.gif.feature.single.data.TransformAccumulator

/** Đối tượng ảnh trong scene. Draw và compute lần lượt, không chứa animation list. */
class ImageObject : SceneObject() {

    private val accumulator = TransformAccumulator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        accumulator.scaleX = 1f
        accumulator.scaleY = 1f
        accumulator.alpha = 1f
        accumulator.scalePivotX = 0.5f
        accumulator.scalePivotY = 0.5f
    }

    /** Compute transform từ mixer rồi vẽ bitmap lên canvas. */
    fun draw(canvas: Canvas, bitmap: Bitmap, config: CanvasConfig, mixer: AnimationMixer, timeMs: Long) {
        // Matched by restoreToCount at the end, which undoes every translate, rotate and scale
        // below.
        val saveCount = canvas.save()
        val cw = canvas.width.toFloat(); val ch = canvas.height.toFloat()
        // Moves the origin to the canvas centre, so the rotation, the scale pivot and the bitmap
        // are all placed relative to the middle.
        canvas.translate(cw / 2f, ch / 2f)

        // The accumulator is a field reused every frame; without this reset the scale, rotation
        // and offsets of earlier frames would compound.
        accumulator.scaleX = 1f; accumulator.scaleY = 1f; accumulator.rotation = 0f
        accumulator.translateX = 0f; accumulator.translateY = 0f; accumulator.alpha = 1f
        accumulator.scalePivotX = 0.5f; accumulator.scalePivotY = 0.5f

        for (anim in mixer.animations) {
            val delta = anim.deltaAt(timeMs)
            // Separate ifs, not else-if, so an animation that matches several types contributes to
            // each of them.
            if (anim is ScaleAnimation) {
                accumulator.scaleX *= delta.scaleX; accumulator.scaleY *= delta.scaleY
                // The pivot is replaced, not combined, so with several ScaleAnimations the last
                // one's pivot wins.
                accumulator.scalePivotX = delta.scalePivotX; accumulator.scalePivotY = delta.scalePivotY
            }
            if (anim is RotationAnimation) { accumulator.rotation += delta.rotation }
            if (anim is TranslateAnimation) { accumulator.translateX += delta.translateX; accumulator.translateY += delta.translateY }
            if (anim is AlphaAnimation) { accumulator.alpha *= delta.alpha }
        }

        canvas.rotate(accumulator.rotation, 0f * cw, 0f * ch)
        // The pivot is measured from the centre: 0.5 gives 0; 1.0 on a 400 px wide canvas gives
        // 200 px.
        val sPivX = (accumulator.scalePivotX - 0.5f) * cw; val sPivY = (accumulator.scalePivotY - 0.5f) * ch
        canvas.scale(accumulator.scaleX, accumulator.scaleY, sPivX, sPivY)
        // Offsets are fractions of the canvas size. Because this follows the scale call, they are
        // scaled too: 0.25 on a 400 px canvas at scale 2 moves 200 screen pixels.
        canvas.translate(accumulator.translateX * cw, accumulator.translateY * ch)

        // Clamped to the Paint range: alpha 1.2 gives 306, which becomes 255, and any negative
        // alpha gives 0.
        val alphaI = (accumulator.alpha * 255f).toInt().coerceIn(0, 255); paint.alpha = alphaI

        val pad = config.paddingRatio
        val available = 1f - pad * 2f
        val sceneRatio = config.sceneRatio
        // Worked case: a 1000x800 canvas, padding 0.2 (available 0.6), sceneRatio 1 and a 500x500
        // bitmap. scaleX is 1.2 and scaleY is 0.96. The smaller, 0.96, is used, so the bitmap
        // fills 480x480 and keeps its aspect ratio.
        val scaleX = cw * available * sceneRatio / bitmap.width
        val scaleY = ch * available * sceneRatio / bitmap.height
        val fitScale = minOf(scaleX, scaleY)
        canvas.scale(fitScale, fitScale)

        // Offsetting by half the size centres the bitmap on the transformed origin.
        canvas.drawBitmap(bitmap, -bitmap.width / 2f, -bitmap.height / 2f, paint)
        canvas.restoreToCount(saveCount)
    }
}
