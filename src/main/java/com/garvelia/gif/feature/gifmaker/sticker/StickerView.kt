/*
 * Keeps an ordered list of stickers, each placed by its own Matrix, and draws them above the child
 * views; later entries draw on top and win touch hits. One sticker at a time is the handled one.
 * Adding, removing, selecting by id or tapping changes it through setHandling, which tells the
 * listener and redraws. A gesture records the sticker's matrix, centre, distance and angle at the
 * down event. Each move rebuilds the matrix from that baseline, either translating it or, through
 * an icon, scaling and rotating it around the centre. Icon positions are recomputed on every draw
 * and reused by the hit test.
 */
package com.garvelia.gif.feature.gifmaker.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.garvelia.gif.feature.gifmaker.sticker.interf.OnHandlingStickerChangeListener
import com.garvelia.gif.feature.gifmaker.sticker.interf.OnStickerRotateListener
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The sticker layer over the GIF maker's canvas: draws the stickers that are visible on the
 * current frame, selects a sticker by touch, drags it, and zooms/rotates it through the corner
 * icon; the icons (delete, zoom, edit) sit on the corners of the selected sticker.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This list is the z-order: index 0 is drawn first and hit-tested last.
     */
    private val stickers = ArrayList<Sticker>()
    private val icons = ArrayList<BitmapStickerIcon>()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private var showIcons = false
    private var showBorder = false
    private var handlingSticker: Sticker? = null
    private var currentIcon: BitmapStickerIcon? = null
    private var rotateListener: OnStickerRotateListener? = null
    private var handlingListener: OnHandlingStickerChangeListener? = null
    /**
     * Holds the handled sticker's matrix at the down event. Every move starts from a copy of it in
     * moveMatrix, so changes never pile up across events.
     */
    private val downMatrix = Matrix()
    private val moveMatrix = Matrix()
    /**
     * These are scratch arrays reused on every draw and touch; bitmapPoints holds four x,y corner
     * pairs.
     */
    private val bitmapPoints = FloatArray(8)
    private val bounds = FloatArray(8)
    private val point = FloatArray(2)
    private val tmp = FloatArray(2)
    private var downX = 0f
    private var downY = 0f
    private var oldDistance = 0f
    private var oldRotation = 0f
    /**
     * The handled sticker's centre in view coordinates at the down event; it is the pivot for zoom
     * and rotation.
     */
    private var midPoint = PointF()

    /** Set after stickers are restored: the next layout selects the last one. */
    var selectLastSticker = false

    /** While true only the borders of the stickers are drawn (no icons). */
    var showStrokeOnlyMode = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        // FrameLayout sets will-not-draw by default; clearing it makes the view draw itself.
        setWillNotDraw(false)
    }

    val currentSticker: Sticker? get() = handlingSticker
    fun getAllStickers(): List<Sticker> = stickers

    fun setBorderColor(color: Int) {
        // There is no invalidate here, so a new colour shows on the next redraw.
        borderPaint.color = color
    }

    fun setShowIcons(show: Boolean) {
        showIcons = show
        invalidate()
    }

    fun setShowBorder(show: Boolean) {
        showBorder = show
        invalidate()
    }

    fun setIcons(list: List<BitmapStickerIcon>) {
        icons.clear()
        icons.addAll(list)
        invalidate()
    }

    fun setOnStickerRotateListener(listener: OnStickerRotateListener?) {
        rotateListener = listener
    }

    fun setOnHandlingStickerChangeListener(listener: OnHandlingStickerChangeListener?) {
        handlingListener = listener
    }

    /** Adds [sticker] centred in the view, scaled to fit half of it, and selects it. */
    fun addSticker(sticker: Sticker) {
        val w = width.toFloat()
        val h = height.toFloat()
        sticker.matrix.reset()
        // With an unmeasured view or an empty sticker, the matrix stays identity, which places the
        // sticker at the top-left at its own size.
        if (w > 0 && h > 0 && sticker.width > 0 && sticker.height > 0) {
            // For example, a 400x200 sticker in a 1000x800 view gets scale min(1.25, 2) = 1.25, so
            // it becomes 500x250 and is moved to (250, 275).
            val scale = minOf(w / 2f / sticker.width, h / 2f / sticker.height)
            sticker.matrix.postScale(scale, scale)
            sticker.matrix.postTranslate((w - sticker.width * scale) / 2f, (h - sticker.height * scale) / 2f)
        }
        stickers.add(sticker)
        setHandling(sticker)
    }

    /** Adds [sticker] placed by [matrix] (a restored draft) and selects it. */
    fun addStickerWithMatrix(sticker: Sticker, matrix: Matrix) {
        // Matrix.set copies the values, so later changes to the caller's Matrix do not move the
        // sticker.
        sticker.matrix.set(matrix)
        stickers.add(sticker)
        setHandling(sticker)
    }

    fun removeSticker(sticker: Sticker): Boolean {
        val removed = stickers.remove(sticker)
        // Removing the handled sticker clears the selection, so no border or icons are drawn for
        // it.
        if (handlingSticker === sticker) {
            setHandling(null)
        }
        invalidate()
        return removed
    }

    fun setCurrentSticker(stickerId: Long) {
        // An unknown id finds nothing, which clears the selection.
        setHandling(stickers.firstOrNull { it.id == stickerId })
    }

    private fun setHandling(sticker: Sticker?) {
        handlingSticker = sticker
        // The second argument tells whether a sticker is now selected.
        handlingListener?.onHandlingStickerChanged(sticker, sticker != null)
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The flag is cleared first, so only the first layout after it was set changes the
        // selection.
        if (selectLastSticker) {
            selectLastSticker = false
            stickers.lastOrNull()?.let { setHandling(it) }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so stickers appear above them; hidden stickers are neither
        // drawn nor bordered.
        super.dispatchDraw(canvas)
        for (sticker in stickers) {
            if (sticker.visible) {
                sticker.draw(canvas)
            }
        }
        val sticker = handlingSticker ?: return
        // The border shows in either border mode or stroke-only mode; the icons also need
        // showIcons and no stroke-only mode.
        if (!sticker.visible || !(showBorder || showStrokeOnlyMode)) return
        stickerPoints(sticker, bitmapPoints)
        val p = bitmapPoints
        // With the corners ordered left-top, right-top, left-bottom, right-bottom, these four
        // lines are the top, left, right and bottom edges.
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint)
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint)
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint)
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint)
        if (showIcons && !showStrokeOnlyMode) {
            for (icon in icons) {
                placeIcon(icon, p)
                val half = icon.width / 2f
                canvas.save()
                // Centres the icon on its corner by moving its top-left half its size up and to
                // the left.
                canvas.translate(icon.iconX - half, icon.iconY - icon.height / 2f)
                icon.matrix.reset()
                icon.draw(canvas)
                canvas.restore()
            }
        }
    }

    /** The four corners of [sticker] on the view: left-top, right-top, left-bottom, right-bottom. */
    private fun stickerPoints(sticker: Sticker, dst: FloatArray) {
        sticker.getBoundPoints(bounds)
        sticker.getCurrentMatrix(-1, true).mapPoints(dst, bounds)
    }

    private fun placeIcon(icon: BitmapStickerIcon, p: FloatArray) {
        when (icon.gravity) {
            // Gravity 0 to 2 maps to left-top, right-top and left-bottom; any other value goes to
            // right-bottom.
            0 -> { icon.iconX = p[0]; icon.iconY = p[1] }
            1 -> { icon.iconX = p[2]; icon.iconY = p[3] }
            2 -> { icon.iconX = p[4]; icon.iconY = p[5] }
            else -> { icon.iconX = p[6]; icon.iconY = p[7] }
        }
    }

    private fun findIcon(x: Float, y: Float): BitmapStickerIcon? {
        if (!showIcons || handlingSticker == null) return null
        for (icon in icons) {
            val dx = icon.iconX - x
            val dy = icon.iconY - y
            // The hit radius is half the larger icon side plus 10 px, so a 48x48 icon gets 34 px.
            // It uses iconX and iconY from the last draw.
            val radius = maxOf(icon.width, icon.height) / 2f + 10f
            if (dx * dx + dy * dy <= radius * radius) return icon
        }
        return null
    }

    private fun findSticker(x: Float, y: Float): Sticker? {
        val inverse = Matrix()
        // Walks from the end, so the topmost sticker is found first.
        for (i in stickers.indices.reversed()) {
            val sticker = stickers[i]
            if (!sticker.visible) continue
            sticker.getCurrentMatrix(-1, true).invert(inverse)
            tmp[0] = x
            tmp[1] = y
            // Maps the touch into the sticker's own unscaled coordinates. It is a hit if the point
            // falls within 0 to width and 0 to height.
            inverse.mapPoints(point, tmp)
            if (point[0] in 0f..sticker.width.toFloat() && point[1] in 0f..sticker.height.toFloat()) {
                return sticker
            }
        }
        return null
    }

    private fun centerOf(sticker: Sticker): PointF {
        tmp[0] = sticker.width / 2f
        tmp[1] = sticker.height / 2f
        // Maps the sticker's own centre through its matrix into view coordinates.
        sticker.matrix.mapPoints(point, tmp)
        return PointF(point[0], point[1])
    }

    /** The zoom icon is dragged: scale and rotate the selected sticker around its centre. */
    fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = handlingSticker ?: return
        val distance = distance(midPoint.x, midPoint.y, event.x, event.y)
        val rotation = rotation(midPoint.x, midPoint.y, event.x, event.y)
        moveMatrix.set(downMatrix)
        // Scale is the ratio of the current to the down distance from the centre; for example, 100
        // px at down and 150 px now gives 1.5. A down exactly on the centre, at distance 0, skips
        // scaling.
        if (oldDistance > 0f) {
            val scale = distance / oldDistance
            moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
        }
        // Rotation is the change in the finger's angle around the centre since the down event.
        moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y)
        sticker.matrix.set(moveMatrix)
        rotateListener?.onRotate(currentAngle(sticker))
        invalidate()
    }

    private fun currentAngle(sticker: Sticker): Float {
        val values = FloatArray(9)
        sticker.matrix.getValues(values)
        // For rotation θ and uniform scale s, the matrix holds scaleX = s·cosθ and skewX =
        // −s·sinθ, so this yields θ in degrees. For example, at 90° scaleX is 0 and skewX is −s,
        // which gives 90.
        return Math.toDegrees(atan2(-values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Takes the gesture from the children only when the down lands on an icon or on a
            // visible sticker.
            return findIcon(ev.x, ev.y) != null || findSticker(ev.x, ev.y) != null
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                currentIcon = findIcon(event.x, event.y)
                // A touch that misses every icon selects the sticker under it, or clears the
                // selection on empty space.
                if (currentIcon == null) {
                    val sticker = findSticker(event.x, event.y)
                    if (sticker !== handlingSticker) setHandling(sticker)
                }
                // With nothing selected, the gesture is kept only if an icon was hit.
                val sticker = handlingSticker ?: return currentIcon != null
                // These values are the gesture's baseline; every move measures scale, angle and
                // offset against them.
                midPoint = centerOf(sticker)
                oldDistance = distance(midPoint.x, midPoint.y, downX, downY)
                oldRotation = rotation(midPoint.x, midPoint.y, downX, downY)
                downMatrix.set(sticker.matrix)
                if (currentIcon != null) {
                    // Gravity 3 is the right-bottom icon, and only that icon reports a rotation
                    // start.
                    if (currentIcon!!.gravity == 3) rotateListener?.onRotateStart()
                    currentIcon!!.onActionDown(this, event)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val icon = currentIcon
                if (icon != null) {
                    // An icon with its own event listener handles the move; any other icon falls
                    // back to zoom and rotate.
                    if (icon.eventListener != null) icon.onActionMove(this, event) else zoomAndRotateCurrentSticker(event)
                } else {
                    val sticker = handlingSticker ?: return true
                    moveMatrix.set(downMatrix)
                    // The offset is measured from the down point, not from the previous move.
                    moveMatrix.postTranslate(event.x - downX, event.y - downY)
                    sticker.matrix.set(moveMatrix)
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ends any icon gesture; the sticker keeps its last matrix.
                currentIcon?.onActionUp(this, event)
                currentIcon = null
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = (x1 - x2).toDouble()
        val dy = (y1 - y2).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    private fun rotation(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()
}
