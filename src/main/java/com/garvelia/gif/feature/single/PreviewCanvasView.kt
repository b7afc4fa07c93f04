/*
 * Draws a live preview: a background clipped to rounded corners, then the image transformed by the
 * mixer's animations at a running logical time. The background is a solid colour, or a tiled
 * checkerboard when the colour is transparent. Each frame advances the logical time by the real
 * uptime elapsed since the previous frame, then schedules the next frame, so the view keeps
 * redrawing. Nothing is drawn and no frame is scheduled until setImage has been called and mixer
 * is non-null. setLogicalTime jumps the clock to a given point.
 */
package com.garvelia.gif.feature.single

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import com.garvelia.gif.feature.single.anim.AnimationMixer
import com.garvelia.gif.feature.single.data.CanvasConfig

/**
 * View hiển thị preview scene real-time.
 */
class PreviewCanvasView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var image: Bitmap? = null
    /** The picture shown, for the export. */
    val picture: Bitmap? get() = image
    var canvasConfig = CanvasConfig(0.2f, 1.0f, 0f, Color.WHITE)
    var mixer: AnimationMixer? = null
    private val roundClip: Boolean = true

    private val imageObject = ImageObject()
    private val paint = Paint()
    private val clipPath = Path()
    private val clipRect = RectF()

    /**
     * Zero means no frame has been timed yet; onDraw then starts the clock without adding time.
     */
    private var lastUptimeMs = 0L
    private var logicalTimeMs = 0L

    fun setImage(bmp: Bitmap) { image = bmp; invalidate() }

    /**
     * Resetting lastUptimeMs as well makes the next frame add only the time since the jump, not
     * the time before it.
     */
    fun setLogicalTime(ms: Long) { logicalTimeMs = ms; lastUptimeMs = SystemClock.uptimeMillis(); invalidate() }

    init {
        val bitmap = android.graphics.BitmapFactory.decodeResource(resources, com.garvelia.R.drawable.ic_checkerboard_pattern)
        if (bitmap != null) {
            paint.shader = android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = image ?: return
        val mix = mixer ?: return

        // When onDraw returned early, lastUptimeMs keeps its old value, so the first drawn frame
        // afterwards adds the whole gap to the logical time.
        val now = SystemClock.uptimeMillis()
        if (lastUptimeMs == 0L) lastUptimeMs = now
        // roundClip is always true, so the logical clock advances on every drawn frame.
        if (roundClip) { logicalTimeMs += (now - lastUptimeMs) }
        lastUptimeMs = now
        val currentTime = logicalTimeMs

        // Clip rounded corner
        val cornerRatio = canvasConfig.cornerRadiusRatio
        if (cornerRatio > 0f) {
            // The radius is a share of half the shorter side: a 400x600 view with ratio 1.0 gets
            // 200 px, and ratio 0.5 gets 100 px.
            val cornerPx = minOf(width, height) * cornerRatio / 2f
            clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(clipRect, cornerPx, cornerPx, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }

        // Background
        val bg = canvasConfig.backgroundColor
        // If the checkerboard failed to decode, paint has no shader and the rectangle is filled
        // with the Paint's default colour.
        if (bg != Color.TRANSPARENT) canvas.drawColor(bg) else canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // Draw via ImageObject (compute + draw)
        imageObject.draw(canvas, bmp, canvasConfig, mix, currentTime)

        // Requests the next frame, which keeps the animation loop running; the early returns above
        // are the only way the loop stops.
        postInvalidateOnAnimation()
    }
}
