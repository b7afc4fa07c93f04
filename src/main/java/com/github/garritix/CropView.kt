/*
 * Draws a crop rectangle over the view, dims everything outside it, and reports the rectangle's
 * edges as fractions of the view size to an optional listener. The rectangle `rect` is the one
 * piece of shared state. `resetRect` rebuilds it when the view size or the ratio settings change,
 * and `onTouchEvent` moves it or resizes it through `resizeTo`. Every change goes through
 * `changed`, which redraws the view and notifies the listener. `touchCorner` and `moving` are set
 * on ACTION_DOWN and cleared on up or cancel; they decide what ACTION_MOVE does and whether
 * guideline mode 1 draws the grid.
 */
package com.github.garritix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

/**
 * A crop rectangle over its parent: drag a corner to resize it, drag inside to move it. The rest of the
 * view is dimmed. With a fixed aspect ratio the rectangle keeps that ratio.
 */
class CropView(context: Context) : View(context) {

    /** Hidden: draws nothing and takes no touches. */
    var hidden = false

    /**
     * Screen density converts the dp sizes used below (stroke widths, corner arm, 24dp hit radius,
     * 32dp minimum size) into pixels.
     */
    private val density = resources.displayMetrics.density
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density; color = Color.WHITE }
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density; color = Color.WHITE }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density; color = Color.WHITE }
    /**
     * In Kotlin this literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps the same ARGB
     * bit pattern.
     */
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private var guidelines = 1
    private var fixedAspectRatio = false
    /**
     * Both ratio terms stay positive because setAspectRatio rejects values of zero or less, so the
     * divisions in resetRect and resizeTo never divide by zero.
     */
    private var aspectX = 1
    private var aspectY = 1
    private var listener: OnCropParamsChangeListener? = null
    /**
     * -1 means no corner is held; otherwise it is 0..3 in the corner order given in ACTION_DOWN.
     * lastX and lastY hold the previous pointer position, used for move deltas.
     */
    private var touchCorner = -1
    private var moving = false
    private var lastX = 0f
    private var lastY = 0f

    /** 0: no guidelines, 1: while touched, 2: always. */
    fun setGuidelines(mode: Int) {
        guidelines = mode
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setGuideLineColor(color: Int) {
        guidePaint.color = color
        invalidate()
    }

    fun setCornerColor(color: Int) {
        cornerPaint.color = color
        invalidate()
    }

    fun setOnCropParamsChangeListener(listener: OnCropParamsChangeListener?) {
        this.listener = listener
    }

    /**
     * Any change of the fixed-ratio flag throws away the user's crop and re-centres the rectangle,
     * which also notifies the listener.
     */
    fun setFixedAspectRatio(fixed: Boolean) {
        fixedAspectRatio = fixed
        resetRect()
    }

    fun setAspectRatio(aspectX: Int, aspectY: Int) {
        // Non-positive terms are ignored, so the previous ratio and rectangle stay in place.
        if (aspectX <= 0 || aspectY <= 0) return
        this.aspectX = aspectX
        this.aspectY = aspectY
        resetRect()
    }

    /**
     * The rectangle is kept in view pixels, so a new size has to rebuild it rather than scale it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        resetRect()
    }

    /** The whole view, or the largest centred rectangle of the fixed ratio. */
    private fun resetRect() {
        // Before the first layout the size is 0; returning here keeps changed() from dividing by
        // zero, and the empty rect makes onDraw skip drawing.
        if (width == 0 || height == 0) return
        var w = width.toFloat()
        var h = height.toFloat()
        if (fixedAspectRatio) {
            // The comparison is cross-multiplied. For a 1000x600 view at 16:9, 9000 is not greater
            // than 9600, so h becomes 1000*9/16 = 562.5 and the rect is centred at top 18.75. The
            // Float left operand makes the division floating point.
            if (w * aspectY > h * aspectX) w = h * aspectX / aspectY else h = w * aspectY / aspectX
        }
        rect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        changed()
    }

    private fun changed() {
        invalidate()
        // Edges are divided by the view size: for example, a left edge of 250 in a 1000-pixel-wide
        // view is sent as 0.25.
        listener?.onCropParamsChanged(rect.left / width, rect.top / height, rect.right / width, rect.bottom / height)
    }

    override fun onDraw(canvas: Canvas) {
        // An empty rectangle draws nothing at all, not even the dimming.
        if (hidden || rect.isEmpty) return
        // The four dim bands do not overlap. The top and bottom bands span the full width, and the
        // side bands cover only the height between rect.top and rect.bottom, so no area is
        // darkened twice.
        canvas.drawRect(0f, 0f, width.toFloat(), rect.top, dimPaint)
        canvas.drawRect(0f, rect.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, rect.top, rect.left, rect.bottom, dimPaint)
        canvas.drawRect(rect.right, rect.top, width.toFloat(), rect.bottom, dimPaint)
        // In mode 1 the grid shows only during a drag; mode 0, or any other value, never draws it.
        if (guidelines == 2 || (guidelines == 1 && (moving || touchCorner >= 0))) {
            // i = 1 and 2 place lines at one third and two thirds of the rectangle, giving a 3x3
            // grid.
            for (i in 1..2) {
                val x = rect.left + rect.width() * i / 3
                val y = rect.top + rect.height() * i / 3
                canvas.drawLine(x, rect.top, x, rect.bottom, guidePaint)
                canvas.drawLine(rect.left, y, rect.right, y, guidePaint)
            }
        }
        canvas.drawRect(rect, borderPaint)
        // The arm is capped at half the shorter side so the two marks along one edge never cross.
        // For example, at density 2 the arm is normally 40px, but in a rect 60px tall it is 30px.
        val arm = min(20 * density, min(rect.width(), rect.height()) / 2)
        for (corner in 0..3) {
            // Even index means a left corner and index below 2 means a top corner; dx and dy point
            // the marks inward along both edges.
            val x = if (corner % 2 == 0) rect.left else rect.right
            val y = if (corner < 2) rect.top else rect.bottom
            val dx = if (corner % 2 == 0) arm else -arm
            val dy = if (corner < 2) arm else -arm
            canvas.drawLine(x, y, x + dx, y, cornerPaint)
            canvas.drawLine(x, y, x, y + dy, cornerPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN declines the gesture, so the rest of it is not delivered
        // to this view.
        if (hidden) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // corners: 0 top left, 1 top right, 2 bottom left, 3 bottom right
                touchCorner = (0..3).firstOrNull {
                    val x = if (it % 2 == 0) rect.left else rect.right
                    val y = if (it < 2) rect.top else rect.bottom
                    // The hit radius is 24dp. In a small rect several corners can be in range, and
                    // firstOrNull takes the lowest index, so top left wins over bottom right.
                    hypot(event.x - x, event.y - y) < 24 * density
                } ?: -1
                // A corner hit takes priority over a move. A touch outside the rectangle that
                // misses every corner starts neither.
                moving = touchCorner < 0 && rect.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
                invalidate()
                // invalidate comes first so guideline mode 1 appears at once. Returning false for
                // a touch outside the crop lets that gesture go elsewhere.
                return touchCorner >= 0 || moving
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchCorner >= 0) {
                    // The pointer is clamped to the view, so the dragged corner cannot leave the
                    // bounds.
                    resizeTo(event.x.coerceIn(0f, width.toFloat()), event.y.coerceIn(0f, height.toFloat()))
                } else if (moving) {
                    // Deltas are clamped so the rect stays inside the view. For example, with left
                    // at 10, a -30 drag moves it by only -10. lastX still takes the raw pointer,
                    // so the finger-to-rect offset changes after hitting an edge.
                    val dx = (event.x - lastX).coerceIn(-rect.left, width - rect.right)
                    val dy = (event.y - lastY).coerceIn(-rect.top, height - rect.bottom)
                    rect.offset(dx, dy)
                    lastX = event.x
                    lastY = event.y
                    changed()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing both flags ends the drag, and the redraw hides the mode-1 guidelines.
                touchCorner = -1
                moving = false
                invalidate()
            }
        }
        return true
    }

    /** Moves the touched corner to (x, y), the opposite corner staying where it is. */
    private fun resizeTo(x: Float, y: Float) {
        // The anchor is the corner diagonally opposite the dragged one. For a left corner (even
        // index) it is the right edge, and for a top corner it is the bottom edge.
        val anchorX = if (touchCorner % 2 == 0) rect.right else rect.left
        val anchorY = if (touchCorner < 2) rect.bottom else rect.top
        val minSize = 32 * density
        var w = maxOf(abs(x - anchorX), minSize)
        var h = maxOf(abs(y - anchorY), minSize)
        // The maximum is the room between the anchor and the view edge on the dragged side. It is
        // applied after the 32dp floor, so near an edge the size can fall below minSize.
        val maxW = if (touchCorner % 2 == 0) anchorX else width - anchorX
        val maxH = if (touchCorner < 2) anchorY else height - anchorY
        w = min(w, maxW)
        h = min(h, maxH)
        if (fixedAspectRatio) {
            // Height follows width. If that overflows maxH, width is derived from the capped
            // height instead. For example, at 4:3 a width of 400 gives a height of 300; with maxH
            // 240 the result is 320x240.
            h = w * aspectY / aspectX
            if (h > maxH) {
                h = maxH
                w = h * aspectX / aspectY
            }
        }
        // A left or top corner grows the rect backwards from the anchor; a right or bottom corner
        // grows it forwards.
        val left = if (touchCorner % 2 == 0) anchorX - w else anchorX
        val top = if (touchCorner < 2) anchorY - h else anchorY
        rect.set(left, top, left + w, top + h)
        changed()
    }
}
