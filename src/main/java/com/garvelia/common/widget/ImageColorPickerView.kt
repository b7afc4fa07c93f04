/*
 * Draws a crosshair and a color ring at a touch point and samples the pixel of bitmap under it.
 * View coordinates index the bitmap directly, clamped to its edges, with no scaling. The first
 * non-zero size places the point at the center and takes that color without notifying. Touch down
 * and move events update the point and report new colors to the listener together with
 * colorRequestId. While a finger is down, a magnified patch around the point is drawn near the
 * top, or near the bottom when the top slot would cover the crosshair.
 */
package com.garvelia.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.common.color.OnImageColorChangeListener

/**
 * Color picker view which samples colors from [bitmap].
 * Allows to select a color by touch on the view.
 * Selected color can be retrieved via [OnImageColorChangeListener].
 *
 */
class ImageColorPickerView : View {

  /**
   * Ensures that centering happens only on the first usable size, so later resizes keep the
   * current point.
   */
  private var sizeInitialized = false

  /**
   * Passed to the listener with every notified color; the view itself never reads it.
   */
  var colorRequestId = 0

  /**
   * -1 means no point yet, and onDraw draws nothing while either coordinate is negative.
   */
  private var touchX = -1f
  private var touchY = -1f

  private val srcRect = Rect()
  private val labelRect = RectF()

  private val previewSize: Int
  private val previewMargin: Int

  private val innerRadius: Int
  private val outerRadius: Int

  /**
   * Setting this neither redraws nor re-samples; the next touch or first sizing reads it.
   */
  var bitmap: Bitmap? = null
  private var selectedColor = 0
  var onImageColorChangeListener: OnImageColorChangeListener? = null

  private var dragging = false

  private val fillPaint = Paint()
  private val crosshairPaint: Paint
  val ringPaint: Paint

  constructor(context: Context) : this(context, null)

  constructor(
    context: Context, attrs: AttributeSet?
  ) : super(context, attrs) {
    previewSize = UiUtil.dpToPx(context, 56f)
    previewMargin = UiUtil.dpToPx(context, 16f)
    innerRadius = UiUtil.dpToPx(context, 30f)
    outerRadius = UiUtil.dpToPx(context, 42f)

    crosshairPaint = Paint().apply {
      color = context.getColor(R.color.md_theme_outline)
      strokeWidth = UiUtil.dpToPx(context, 1f).toFloat()
      isAntiAlias = true
    }
    ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      // The stroke is centered on the mid radius drawn in onDraw, so the ring spans innerRadius to
      // outerRadius. For example, 30 dp and 42 dp give a 12 dp stroke at 36 dp.
      strokeWidth = (outerRadius - innerRadius).toFloat()
      color = selectedColor
    }
  }

  /**
   * An unchanged color is ignored, so dragging across one color notifies once. Since selectedColor
   * starts at 0, a first color of 0 is also skipped.
   */
  fun setSelectedColor(color: Int, notify: Boolean) {
    if (color != selectedColor) {
      this.selectedColor = color
      fillPaint.color = color
      ringPaint.color = selectedColor
      if (notify) {
        onImageColorChangeListener?.onColorChanged(selectedColor, colorRequestId)
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val x = touchX
    val y = touchY
    if (x < 0 || y < 0) return

    val viewWidth = width
    val viewHeight = height

    val inner = innerRadius.toFloat()
    canvas.drawLine(x - inner, y, x + inner, y, crosshairPaint)
    canvas.drawLine(x, y - inner, x, y + inner, crosshairPaint)

    val ringRadius = (innerRadius + outerRadius) / 2f
    canvas.drawCircle(x, y, ringRadius, ringPaint)

    if (dragging) {
      val previewTop = previewMargin.toFloat()
      val previewBottom = (viewHeight - previewMargin * 2 - previewSize).toFloat()
      val previewLeft = (viewWidth - previewSize) / 2f
      val previewRight = previewLeft + previewSize

      labelRect.set(previewLeft, previewTop, previewRight, previewTop + previewSize)

      // The top slot is dropped when it leaves the view or would reach the crosshair. For example,
      // with margin 16, size 56 and inner 30 (px), any touch y up to 102 moves the preview to the
      // bottom.
      if (!isRectInside(labelRect, viewWidth, viewHeight) ||
        labelRect.height() + previewTop + inner >= y
      ) {
        labelRect.set(
          previewLeft,
          previewBottom,
          previewRight,
          previewBottom + previewSize
        )
        // If the bottom slot does not fit either, the empty rect skips both drawing branches.
        if (!isRectInside(labelRect, viewWidth, viewHeight)) {
          labelRect.setEmpty()
        }
      }

      val bitmap = this.bitmap
      if (!labelRect.isEmpty() && bitmap != null) {
        val offset = UiUtil.dpToPx(context, 4f)

        // Takes a square 2×offset wide around the point, clipped at the bitmap edges, and
        // stretches it to previewSize. Near an edge the source is narrower, so the patch looks
        // more stretched.
        srcRect.set(
          (touchX.toInt() - offset).let { if (it < 0) 0 else it },
          (touchY.toInt() - offset).let { if (it < 0) 0 else it },
          (touchX.toInt() + offset).let { if (it > bitmap.width) bitmap.width else it },
          (touchY.toInt() + offset).let { if (it > bitmap.height) bitmap.height else it }
        )

        canvas.drawBitmap(bitmap, srcRect, labelRect, null)

        val lx = labelRect.centerX()
        val ly = labelRect.centerY()
        val half = previewSize / 2
        canvas.drawLine(
          lx - half, ly, lx + half, ly,
          crosshairPaint
        )
        canvas.drawLine(
          lx, ly - half, lx, ly + half,
          crosshairPaint
        )
      } else if (!labelRect.isEmpty()) {
        // Without a bitmap, the preview is filled with the selected color, which is white from the
        // fallback.
        canvas.drawRect(labelRect, fillPaint)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (!sizeInitialized && w > 0 && h > 0) {
      // Initialize crosshair at center of the view
      touchX = w / 2f
      touchY = h / 2f
      sizeInitialized = true
      val bmp = bitmap
      // Passing false means the starting color is never reported, and only touches reach the
      // listener.
      setSelectedColor(
        if (bmp != null) bmp.getPixel(
          touchX.toInt().coerceIn(0, bmp.width - 1),
          touchY.toInt().coerceIn(0, bmp.height - 1)
        ) else Color.WHITE,
        false
      )
      invalidate()
    }
  }

  /**
   * Every event is consumed and returns true. Only down, move, up and cancel change state.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
        dragging = true
        touchX = event.x
        touchY = event.y
        val bmp = bitmap
        // Clamping lets a drag outside the view keep sampling the nearest edge pixel instead of
        // throwing.
        val colorAtPosition = if (bmp != null) {
          bmp.getPixel(
            touchX.toInt().coerceIn(0, bmp.width - 1),
            touchY.toInt().coerceIn(0, bmp.height - 1)
          )
        } else Color.WHITE
        setSelectedColor(colorAtPosition, true)
        invalidate()
        return true
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        dragging = false
        invalidate()
        return true
      }
    }
    return true
  }

  companion object {
    /**
     * The edges may touch the view bounds; a rect counts as inside when right equals viewWidth.
     */
    private fun isRectInside(rect: RectF, viewWidth: Int, viewHeight: Int): Boolean {
      return rect.left >= 0f && rect.top >= 0f &&
          rect.right <= viewWidth && rect.bottom <= viewHeight
    }
  }
}
