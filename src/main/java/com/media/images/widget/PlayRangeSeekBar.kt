/*
 * Draws and edits a trim range over a timeline. The three positions are fractions of the inner
 * width; xOf turns them into pixels, and the touch code keeps them ordered as left <= play <=
 * right. On touch-down the code picks which position to move from where the finger lands. Each
 * move updates that position and reports it to the listener, and up or cancel ends the gesture.
 * Every event causes a redraw.
 */
package com.media.images.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.media.images.features.trim.TrimInfoProvider

/**
 * A frame over the timeline's thumbnails: a drag thumb at each side chooses the range, a cursor
 * inside marks the play position. Progress values are fractions 0..1 of the inner width (the width
 * less both drag thumbs); the frame shows the range's length.
 */
class PlayRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface VideoRangeSeekBarListener {
        fun onSeekStart()
        fun onSeekEnd()
        fun onLeftProgressChanged(leftProgress: Float)
        fun onRightProgressChanged(rightProgress: Float)
        fun onPlayProgressChanged(playProgress: Float)
    }

    /**
     * The thumbs are 16 dp wide and sit outside the range: the left one ends at xOf(leftProgress)
     * and the right one starts at xOf(rightProgress).
     */
    val dragThumbWidth: Float = 16 * resources.displayMetrics.density
    var leftProgress = 0f
        private set
    var rightProgress = 1f
        private set
    var playProgress = 0f
        private set

    private var listener: VideoRangeSeekBarListener? = null
    private var trimInfo: TrimInfoProvider? = null
    private var dragging = 0 // 1 left, 2 right, 3 play cursor
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 2 * resources.displayMetrics.density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 12 * resources.displayMetrics.scaledDensity }

    fun setOnVideoRangeSeekBarListener(listener: VideoRangeSeekBarListener) {
        this.listener = listener
    }

    fun setTrimInfoConnect(provider: TrimInfoProvider) {
        trimInfo = provider
    }

    fun setPlayProgress(progress: Float) {
        // The value is clamped to the current range, so a player position outside the trim still
        // draws the cursor inside it.
        playProgress = progress.coerceIn(leftProgress, rightProgress)
        invalidate()
    }

    /**
     * Kept at least 1 px, so turning progress into x and x into progress never divides by zero
     * before layout.
     */
    private val innerWidth: Float get() = (width - 2 * dragThumbWidth).coerceAtLeast(1f)

    /**
     * For example, at width 232 px and density 1 the inner width is 200, so progress 0.5 sits at
     * 16 + 100 = 116 px.
     */
    private fun xOf(progress: Float) = dragThumbWidth + progress * innerWidth

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val left = xOf(leftProgress)
        val right = xOf(rightProgress)
        canvas.drawRect(0f, 0f, left - dragThumbWidth, h, maskPaint)
        canvas.drawRect(right + dragThumbWidth, 0f, width.toFloat(), h, maskPaint)
        canvas.drawRect(left - dragThumbWidth, 0f, left, h, thumbPaint)
        canvas.drawRect(right, 0f, right + dragThumbWidth, h, thumbPaint)
        canvas.drawLine(left, 0f, right, 0f, cursorPaint)
        canvas.drawLine(left, h, right, h, cursorPaint)
        val play = xOf(playProgress)
        canvas.drawLine(play, 0f, play, h, cursorPaint)
        // For example, 1500 ms is drawn as "1.5s". The baseline sits one text size plus 4 px below
        // the top.
        trimInfo?.let { canvas.drawText(String.format("%.1fs", it.getTrimDuration() / 1000f), left + 4, textPaint.textSize + 4, textPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Worked out from x for every event and clamped to 0..1, so a finger past either end pins
        // to that end.
        val progress = ((event.x - dragThumbWidth) / innerWidth).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = when {
                    // A touch on a thumb grabs that thumb. A touch anywhere else, the range
                    // included, grabs the play cursor, which jumps to the finger on the first
                    // move. The left thumb is tested first, so it wins at a point both thumbs
                    // cover.
                    event.x in (xOf(leftProgress) - dragThumbWidth)..xOf(leftProgress) -> 1
                    event.x in xOf(rightProgress)..(xOf(rightProgress) + dragThumbWidth) -> 2
                    else -> 3
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onSeekStart()
            }
            MotionEvent.ACTION_MOVE -> when (dragging) {
                1 -> {
                    // The left end cannot pass the right one, and the play cursor is pulled back
                    // inside the new range.
                    leftProgress = progress.coerceAtMost(rightProgress)
                    playProgress = playProgress.coerceIn(leftProgress, rightProgress)
                    listener?.onLeftProgressChanged(leftProgress)
                }
                2 -> {
                    rightProgress = progress.coerceAtLeast(leftProgress)
                    playProgress = playProgress.coerceIn(leftProgress, rightProgress)
                    listener?.onRightProgressChanged(rightProgress)
                }
                3 -> {
                    playProgress = progress.coerceIn(leftProgress, rightProgress)
                    listener?.onPlayProgressChanged(playProgress)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = 0
                listener?.onSeekEnd()
            }
        }
        invalidate()
        return true
    }
}
