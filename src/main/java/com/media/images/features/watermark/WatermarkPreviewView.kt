package com.media.images.features.watermark

import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lorretec.LogUtils as Logger
import pl.droidsonroids.gif.GifDrawable
import watermarkmodel.WatermarkConfig
import watermarkmodel.WatermarkImage

/**
 * Preview widget with dirty-cache optimization and original-size scaling.
 */
class WatermarkPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val generator = WatermarkGenerator(context)
    private val renderer = WatermarkRenderer(context)

    /** original photo dimensions */
    private var originalWidth = 0
    private var originalHeight = 0

    /** dirty flag — triggers regeneration when true */
    private var dirty = true

    /**
     * Built at the original photo size, not the view size, and scaled down in onDraw.
     */
    private var cachedWatermark: WatermarkImage? = null

    /** watermark configuration, changes will trigger dirty refresh */
    var watermarkConfig: WatermarkConfig = WatermarkConfig()
        set(value) {
            field = value
            dirty = true
            invalidate()
        }

    // ---------- Public API ----------
    fun setImageUri(uri: Uri) = setImageURI(uri)
    fun setGifDrawable(gifDrawable: GifDrawable?) {
        setImageDrawable(gifDrawable);
    }
    /**
     * Record original photo dimensions for correct scaling
     */
    fun setOriginalSize(width: Int, height: Int) {
        // The same size keeps the cache and avoids a regeneration.
        if (originalWidth == width && originalHeight == height) return
        originalWidth = width
        originalHeight = height
        dirty = true
        invalidate()
    }

    fun generateWatermark(width: Int, height: Int): WatermarkImage? = generator.generate(watermarkConfig ,width, height)

    private fun regenerateWatermark() {
        // While the original size is unknown, dirty stays true, so every draw retries.
        if (originalWidth > 0 && originalHeight > 0) {
            cachedWatermark = generator.generate(watermarkConfig,originalWidth, originalHeight)
            dirty = false
            Logger.instance.debug(TAG, "Watermark regenerated for original size ${originalWidth}x$originalHeight")
        }
    }

    /**
     * This mutates the config in place, so the watermarkConfig setter never runs and dirty has to
     * be set here.
     */
    fun updateConfig(update: (WatermarkConfig) -> Unit) {
        update(watermarkConfig)
        dirty = true
        invalidate()
    }

    // ---------- Overrides ----------
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        generator.clear()
        renderer.release()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // image not ready, skip watermark
        if (drawable == null) return

        // If cache dirty or missing, rebuild
        if (dirty || cachedWatermark == null) {
            regenerateWatermark()
        }
        // generate may return null, and then no watermark is drawn.
        val watermark = cachedWatermark ?: return

        // original size or view size unknown, skip watermark
        if (originalWidth <= 0 || originalHeight <= 0 || width <= 0 || height <= 0) return

        val canvasWidth = width - paddingLeft - paddingRight
        val canvasHeight = height - paddingTop - paddingBottom

        // Uniform fit scale. For example, a 4000x3000 original in a 1080x1920 view gives min(0.27,
        // 0.64) = 0.27.
        val scale = minOf(canvasWidth / originalWidth.toFloat(),
            canvasHeight / originalHeight.toFloat())

        val (left, top) = generator.computePosition(
            originalWidth, originalHeight, watermark ,watermarkConfig.position()
        )

        // Save and restore stop the scale and translate from affecting anything drawn later.
        canvas.save()
        // Move to the top-left of the centered, fitted image inside the padding
        canvas.translate(
            paddingLeft + (canvasWidth - originalWidth * scale) / 2f,
            paddingTop + (canvasHeight - originalHeight * scale) / 2f
        )
        // Scale watermark to match preview canvas coordinates
        canvas.scale(scale, scale)

        // Draw watermark
        canvas.translate(left.toFloat(), top.toFloat())
        // Drawn at 0,0 because the translate, applied after the scale, already moved the origin to
        // left/top in original-photo pixels.
        renderer.draw(canvas, watermark, 0, 0)
        canvas.restore()
    }

    companion object {
        private const val TAG = "WatermarkPreviewView"
    }
}
