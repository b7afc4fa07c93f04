package com.media.images.features.stitch

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

/**
 * An image view for the seam screen: shows only a crop region of its image (fractions of the
 * image: left, top, right, bottom), placed against the top or the bottom edge of the view.
 */
class EdgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class ScaleType {
        FIT_TOP,
        FIT_BOTTOM,
    }

    private var source: Bitmap? = null
    private val cropRegion = floatArrayOf(0f, 0f, 1f, 1f)

    fun setCustomScaleType(type: ScaleType) {
        scaleType = if (type == ScaleType.FIT_TOP) ImageView.ScaleType.FIT_START else ImageView.ScaleType.FIT_END
    }

    /** Decodes uri at about the screen's width and shows its crop region. */
    override fun setImageURI(uri: Uri?) {
        source = uri?.let { BitmapLoader.loadScaled(context.contentResolver, it, resources.displayMetrics.widthPixels, 0) }
        showCrop()
    }

    fun setCropRegion(region: FloatArray) {
        region.copyInto(cropRegion, 0, 0, 4)
        showCrop()
    }

    private fun showCrop() {
        val bitmap = source ?: return setImageDrawable(null)
        val left = (cropRegion[0] * bitmap.width).roundToInt().coerceIn(0, bitmap.width - 1)
        val top = (cropRegion[1] * bitmap.height).roundToInt().coerceIn(0, bitmap.height - 1)
        val right = (cropRegion[2] * bitmap.width).roundToInt().coerceIn(left + 1, bitmap.width)
        val bottom = (cropRegion[3] * bitmap.height).roundToInt().coerceIn(top + 1, bitmap.height)
        setImageBitmap(Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top))
    }
}
