/*
 * Draws a frame-range strip for one sticker, in which two draggable thumbs bound a span of
 * tickCount equal intervals. The span is drawn with a mask, border lines, the sticker's drawable
 * or text, and a diamond for each keyframe. While dragging, onTouchEvent calls moveLeftThumb and
 * moveRightThumb; on release it calls snapLeftThumb and snapRightThumb. All of these place thumbs
 * with setX and store their tick index on the ThumbView, and notifyRangeChanged sends index
 * changes to OnRangeChangeListener. Positions come from measuredWidth, so onSizeChanged places
 * both thumbs again once the width is known. Dragging works only while isStickerSelected is true;
 * when it is false, a tap selects the slider and reports it through
 * OnFrameRangeSelectChangeListener.
 */
package com.garvelia.gif.feature.gifmaker.widget.rangeslider

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.common.color.ColorUtils
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager
import com.garvelia.gif.feature.gifmaker.sticker.Sticker

/**
 * A rangeSlider implementation that allows users to select a range of values using two touch
 * points.
 *
 *
 * The selected range is determined by the positions of the `leftThumb` and
 * `rightThumb`, which can be dragged independently.
 *
 *
 * Note that the `leftThumb` and `rightThumb` should be created in the
 * constructor only. Additional ones cannot be dragged or reordered.
 */
class FrameRangeSlider : ViewGroup {
    /**
     * Fills the selected span between the thumbs; its color comes from frs_maskColor and can be
     * changed through setMaskColor.
     */
    private val maskPaint: Paint
    /**
     * Draws the top and bottom border lines of the span, which appear only while the sticker is
     * selected.
     */
    private val linePaint: Paint
    /**
     * Thickness in pixels of each border line; onDraw also uses it as the vertical inset for the
     * sticker drawable and text.
     */
    private var lineSize: Float
    private val leftThumb: ThumbView
    private val rightThumb: ThumbView
    private val textPaint: TextPaint
    /**
     * Label drawn inside the span when no stickerDrawable is set; an empty string draws nothing.
     */
    private var stickerText: String = ""

    /**
     * Width in pixels of each thumb. The track leaves one thumb width at each end, so the usable
     * range is measuredWidth minus twice this value.
     */
    private var thumbWidth = 0
    /**
     * Horizontal distance from the down point that a finger must travel before a move counts as a
     * drag.
     */
    private val touchSlop: Int
    private var rangeChangeListener: OnRangeChangeListener? = null
    /**
     * Highest tick index a thumb may reach; setTickCount keeps it equal to tickCount.
     */
    private var maxIndex = 5
    /**
     * Number of equal intervals the range is split into; valid thumb indices run from 0 to this
     * value inclusive.
     */
    private var tickCount = 5
    private var selectChangeListener: OnFrameRangeSelectChangeListener? = null
    /**
     * When set, this is drawn in place of stickerText.
     */
    private var stickerDrawable: Drawable? = null

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FrameRangeSlider, 0, 0)

        thumbWidth =
            typedArray.getDimensionPixelOffset(R.styleable.FrameRangeSlider_frs_thumbWidth,
                DEFAULT_THUMB_WIDTH)
        lineSize =
            typedArray.getDimensionPixelOffset(R.styleable.FrameRangeSlider_frs_lineSize, DEFAULT_LINE_HEIGHT)
                .toFloat()

        maskPaint = Paint().apply {
            color = typedArray.getColor(R.styleable.FrameRangeSlider_frs_maskColor, DEFAULT_MASK_COLOR)
        }
        linePaint = Paint().apply {
            color = typedArray.getColor(R.styleable.FrameRangeSlider_frs_lineColor, DEFAULT_LINE_COLOR)
        }
        textPaint = TextPaint().apply {
            color = Color.WHITE
            textSize =
                typedArray.getDimensionPixelSize(R.styleable.FrameRangeSlider_frs_textSize, 20).toFloat()
            isAntiAlias = true
        }

        diamondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }


        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        val leftThumbDrawable: Drawable? = typedArray.getDrawable(R.styleable.FrameRangeSlider_frs_leftThumbDrawable)
        val rightThumbDrawable: Drawable? = typedArray.getDrawable(R.styleable.FrameRangeSlider_frs_rightThumbDrawable)

        // Both thumbs must exist before setTickCount and setRangeIndex below, because those calls
        // position them.
        leftThumb = ThumbView(context, thumbWidth,
            leftThumbDrawable ?: ColorDrawable(Color.BLACK),
            ThumbType.LEFT)
        rightThumb = ThumbView(context, thumbWidth,
            rightThumbDrawable ?: ColorDrawable(Color.BLACK),
            ThumbType.RIGHT)

        setTickCount(typedArray.getInteger(R.styleable.FrameRangeSlider_frs_tickCount,
            DEFAULT_TICK_COUNT))
        // The default right index reads tickCount after setTickCount has set it, so without
        // attributes the range spans all intervals, 0 to 5 with the defaults.
        setRangeIndex(typedArray.getInteger(R.styleable.FrameRangeSlider_frs_leftIndex, DEFAULT_LEFT_INDEX),
            typedArray.getInteger(R.styleable.FrameRangeSlider_frs_rightIndex, tickCount))
        // Recycled only after the last attribute read, since a TypedArray must not be used after
        // recycle.
        typedArray.recycle()

        addView(leftThumb)
        addView(rightThumb)

        // Property initializers run before this body, so isStickerSelected is still false here and
        // both thumbs start invisible.
        if (isStickerSelected) {
            leftThumb.visibility = VISIBLE
            rightThumb.visibility = VISIBLE
        } else {
            leftThumb.visibility = INVISIBLE
            rightThumb.visibility = INVISIBLE
        }

        // A ViewGroup skips onDraw by default; without this call the mask, text and diamonds would
        // not be drawn.
        setWillNotDraw(false)
        stickerText = ""
    }

    /**
     * Writing this field directly bypasses setStickerSelected, so thumb visibility, layout and the
     * listener are not updated.
     */
    @JvmField
    var isStickerSelected = false

    constructor(context: Context, attributeSet: AttributeSet?) : this(context,
        attributeSet,
        0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Draws in three layers: the span mask and lines, then the sticker drawable or text, then the
     * keyframe diamonds. The thumbs are children and are drawn after this method.
     */
    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight

        val leftThumbWidth: Int = this.leftThumb.getMeasuredWidth()

        val leftX: Float = this.leftThumb.getX()
        val rightX: Float = this.rightThumb.getX()

        val top = 0f
        val bottom: Float = height.toFloat()

        // These are the inner edges of the span: the left thumb's right edge and the right thumb's
        // left edge. With width 520, thumbWidth 10 and 5 ticks, indices 1 and 4 give 110 and 410.
        val leftX1 = leftX + leftThumbWidth
        val rightX1 = rightX

        val topY = lineSize
        val bottomY = bottom - lineSize

        // When selected, lines of lineSize are drawn at top and bottom with the mask between them.
        // When unselected, a single rounded mask covers the full height.
        if (isStickerSelected) {
            canvas.drawRect(leftX1, top, rightX1, topY, linePaint)
            canvas.drawRect(leftX1, bottomY, rightX1, bottom, linePaint)
            canvas.drawRect(leftX + thumbWidth,
                topY,
                rightX1,
                bottomY,
                maskPaint)
        } else {
            canvas.drawRoundRect(leftX + thumbWidth, top, rightX1, bottom, cornerRadius, cornerRadius, maskPaint)
        }

        if (stickerDrawable != null) {
            // The drawable box runs from the left thumb's left edge to the right thumb's right
            // edge, over the full height.
            rectF.set(leftX,
                0f,
                thumbWidth + rightX,
                height.toFloat())
            val oWidth: Int = stickerDrawable!!.getIntrinsicWidth()
            val oHeight: Int = stickerDrawable!!.getIntrinsicHeight()
            // Height available between the top and bottom lines
            val availableHeight = rectF.height() - lineSize * 2f
            // Fits the drawable into both the box width and the height between the lines, keeping
            // its aspect ratio. For a 50x50 drawable in a box 320 wide and 100 tall with 1px
            // lines, scale is min(6.4, 1.96) = 1.96, giving a height of 98.
            val scale =
                Math.min(rectF.width() / oWidth, availableHeight / oHeight)
            val dstHeight = (oHeight * scale).toInt()
            // The drawable starts just right of the left thumb, plus spacing.
            val dstLeft = (rectF.left + leftThumbWidth + spacing).toInt()
            // Centers the drawable vertically between the lines; in the example above dstTop is
            // (98 - 98) / 2 + 1 = 1.
            val dstTop: Int =
                ((availableHeight - dstHeight) / 2f + (rectF.top + lineSize)).toInt()
            val dstRight = (oWidth * scale).toInt() + dstLeft
            val dstBottom: Int = dstTop + dstHeight

            stickerDrawable!!.setBounds(
                dstLeft,
                dstTop,
                dstRight,
                dstBottom
            )
            stickerDrawable!!.draw(canvas)
        } else if (!TextUtils.isEmpty(stickerText)) {
            rectF.set(leftX,
                0f,
                thumbWidth + rightX,
                height.toFloat())
            // Shrinks the box by a thumb width plus spacing on each side and by lineSize at top
            // and bottom, so the text stays between the thumbs and the lines.
            rectF.inset(thumbWidth + spacing, lineSize)

            // Truncates the text at the end with an ellipsis so it fits the inset width.
            val ellipsize: CharSequence =
                TextUtils.ellipsize(stickerText, textPaint, rectF.width(), TextUtils.TruncateAt.END)
            val fontMetrics: Paint.FontMetrics = textPaint.getFontMetrics()

            // The baseline places the font's top-to-bottom extent in the middle of the box.
            // Because fontMetrics.top is negative, subtracting it moves the baseline down from the
            // box top.
            canvas.drawText(ellipsize,
                0,
                ellipsize.length,
                rectF.left,
                rectF.top - fontMetrics.top + (rectF.height() - fontMetrics.bottom + fontMetrics.top) / 2,
                textPaint)
        }

        val keyframes = KeyframeManager.keyframesById
        // Each keyframe of this sticker gets a diamond centered in its frame's interval. Frame k
        // spans from thumbWidth + k intervals to thumbWidth + (k + 1) intervals, wherever the
        // thumbs are.
        for (keyframe in KeyframeManager.getKeyframes(stickerId)) {
            val index: Int = keyframe.frameIndex

            val indexCenter = index + 0.5f
            val centerX = leftThumbWidth + getIntervalLength() * indexCenter
            val centerY = height / 2f

            val cellLeft = leftThumbWidth + getIntervalLength() * index
            val cellRight = leftThumbWidth + getIntervalLength() * (index + 1)
            // A cell counts as selected only when it lies wholly between the inner edges. With
            // edges at 110 and 410 and 100px intervals, frames 1 to 3 are inside, but frame 4,
            // spanning 410 to 510, is not.
            val isInSelect = cellLeft >= leftX1 && cellRight <= rightX1
            // Selected diamonds are opaque white; all others use the color ColorUtils.applyAlpha
            // returns for 0.2 and white.
            val diamondColor = if (isInSelect) Color.WHITE else ColorUtils.applyAlpha(0.2f, Color.WHITE)
            diamondPaint.color = diamondColor
            // The shared path is reset and rebuilt for each diamond from its top, right, bottom
            // and left points around the center.
            diamondPath.reset()
            diamondPath.moveTo(centerX, centerY - diamondHalfHeight)
            diamondPath.lineTo(centerX + diamondHalfWidth, centerY)
            diamondPath.lineTo(centerX, centerY + diamondHalfHeight)
            diamondPath.lineTo(centerX - diamondHalfWidth, centerY)
            diamondPath.close()
            canvas.drawPath(diamondPath, diamondPaint)
        }
    }

    /**
     * Both thumbs are laid out at the origin, and their horizontal placement comes only from setX.
     * With left at 0, getX equals the value last set.
     */
    protected override fun onLayout(changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,) {
        val leftThumb: View = this.leftThumb
        val thumbWidth: Int = leftThumb.getMeasuredWidth()
        val thumbHeight: Int = leftThumb.getMeasuredHeight()
        leftThumb.layout(0, 0, thumbWidth, thumbHeight)

        val rightThumb: View = this.rightThumb
        rightThumb.layout(0, 0, thumbWidth, thumbHeight)
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is forced to exactly the offered size, so the slider fills whatever width it
        // is given.
        val newWidthMeasureSpec: Int =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
        // The thumbs receive the slider's specs, but ThumbView replaces the width with its own
        // thumbWidth and keeps the height.
        leftThumb.measure(newWidthMeasureSpec, heightMeasureSpec)
        rightThumb.measure(newWidthMeasureSpec, heightMeasureSpec)
    }

    protected override fun onSizeChanged(w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,) {
        // Positions depend on measuredWidth, so thumbs placed earlier against a zero width are
        // placed again at their stored indices once the real size is known.
        positionThumb(leftThumb, leftThumb.getRangeIndex())
        positionThumb(rightThumb, rightThumb.getRangeIndex())
    }

    /**
     * Handles thumb drags, track drags that shift both thumbs together, and taps that select the
     * slider.
     */
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        val x = event.getX().toInt()
        val y = event.getY().toInt()

        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                lastTouchX = downX
                isDragging = false

                LogUtils.log("FrameRangeSlider down: x=$x y= $y")
                // Only a selected slider can press a thumb. The left thumb is tested first with
                // its hit slop, and on a match the right is not checked, so the left thumb wins
                // where the widened areas overlap.
                if (isStickerSelected) {
                    if (!leftThumb.isPressed()) {
                        if (leftThumb.containsPoint(x, y)) {
                            leftThumb.setPressed(true)
                            getParent().requestDisallowInterceptTouchEvent(true)
                            return true
                        }
                    }
                    if (!rightThumb.isPressed()) {
                        if (rightThumb.containsPoint(x, y)) {
                            rightThumb.setPressed(true)
                            getParent().requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                // Down is consumed even on a miss, so the following move and up events still reach
                // this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 判断是否进入拖动状态
                if (!isDragging) {
                    val deltaX: Int = Math.abs(x - downX)
                    if (deltaX > touchSlop) {
                        isDragging = true
                    }
                }

                // deltaX below is measured from the previous event, not from the down point, so
                // each move shifts thumbs only by the step since the last event.
                if (isDragging) {
                    if (isStickerSelected) {
                        val deltaX = x - lastTouchX
                        if (leftThumb.isPressed()) {
                            getParent().requestDisallowInterceptTouchEvent(true)
                            moveLeftThumb(deltaX)
                            invalidate()
                        } else if (rightThumb.isPressed()) {
                            getParent().requestDisallowInterceptTouchEvent(true)
                            moveRightThumb(deltaX)
                            invalidate()
                        } else {
                            // With no thumb pressed, the finger drags the track and both thumbs
                            // move together, provided the leading thumb still has room.
                            var canMove = false
                            // 滑动轨道
                            if (deltaX > 0) {
                                // 向右滑动
                                val rawRight = rightThumb.getX()
                                val rawLeft = leftThumb.getX() + thumbWidth
                                // For a rightward step, the right thumb must lie past the track
                                // start, strictly short of its largest position, and right of the
                                // left thumb's inner edge.
                                if (rawRight > minIndex * getIntervalLength() + thumbWidth
                                    && rawRight < maxIndex * getIntervalLength() + thumbWidth
                                    && rawRight > rawLeft
                                ) {
                                    canMove = true
                                }
                            } else {
                                // 向左滑动
                                val rawLeft = leftThumb.getX() + thumbWidth
                                val rawRight = rightThumb.getX()
                                // For a leftward step, the left thumb's inner edge must lie past
                                // the track start, below the largest position, and left of the
                                // right thumb.
                                if (rawLeft > minIndex * getIntervalLength() + thumbWidth
                                    && rawLeft < maxIndex * getIntervalLength() + thumbWidth
                                    && rawLeft < rawRight
                                ) {
                                    canMove = true
                                }
                            }

                            // A blocked step still advances lastTouchX, so the next step does not
                            // include the blocked distance; returning false leaves the event
                            // unconsumed.
                            if (!canMove) {
                                lastTouchX = x
                                return false
                            }
                            getParent().requestDisallowInterceptTouchEvent(true)
                            moveLeftThumb(deltaX)
                            moveRightThumb(deltaX)
                            invalidate()
                        }
                        lastTouchX = x
                        return true
                    }
                }

                // Unselected sliders, and moves that have not passed touch slop, leave the event
                // unconsumed.
                lastTouchX = x
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The dragging state is saved before the reset so that an unselected slider can
                // tell a tap from a drag.
                val wasDragging: Boolean = isDragging
                isDragging = false
                lastTouchX = 0
                downX = lastTouchX

                // Releases the earlier request so ancestors may intercept touches again.
                getParent().requestDisallowInterceptTouchEvent(false)
                if (isStickerSelected) {
                    // The pressed thumb snaps to the nearest tick. With no thumb pressed, as after
                    // a track drag or a tap, both thumbs snap.
                    if (leftThumb.isPressed()) {
                        snapLeftThumb()
                        invalidate()
                        return true
                    } else if (rightThumb.isPressed()) {
                        snapRightThumb()
                        invalidate()
                        return true
                    } else {
                        snapLeftThumb()
                        snapRightThumb()
                        invalidate()
                        return true
                    }
                } else {
                    // Only a tap on an unselected slider selects it; a cancel or a drag falls
                    // through and returns false.
                    if (event.getAction() == MotionEvent.ACTION_UP && !wasDragging) {
                        setTextSelectedFromUser(true)
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * If the state changes, setStickerSelected first notifies the listener with selected = false,
     * and then this method notifies it with true. The flag marks a user tap, not the new state.
     */
    private fun setTextSelectedFromUser(selected: Boolean) {
        setStickerSelected(selected)

        if (selectChangeListener != null) {
            selectChangeListener!!.onSelectChanged(this, true, stickerId)
        }
    }

    /**
     * Moves the left thumb by deltaX during a drag, clamped at the track start and kept left of
     * the right thumb, and updates its tick index from the thumb's right edge.
     */
    private fun moveLeftThumb(deltaX: Int) {
        val moveTmp = leftThumb
        var newX = moveTmp.getX() + deltaX
        val intervalLength: Float = getIntervalLength()
        val minX: Float = minIndex * intervalLength
        val maxX: Float = maxIndex * intervalLength + thumbWidth

        if (newX < minX) {
            newX = minX
        }

        if (newX < minX || newX > maxX) {
            return
        }

        // 判断边界
        if (newX >= rightThumb.getX()) {
            return
        }

        // 更新位置
        moveTmp.setX(newX)

        // 通知索引变化
        val index: Int = Math.round((newX + thumbWidth) / getIntervalLength())
        // The listener fires only when the rounded index changes, not on every pixel of movement.
        if (moveTmp.getRangeIndex() != index) {
            moveTmp.setTickIndex(index)
            notifyRangeChanged()
        }
    }

    /**
     * Moves the right thumb by deltaX, clamped at the track end and kept right of the left thumb's
     * inner edge.
     */
    private fun moveRightThumb(deltaX: Int) {
        val moveTmp = rightThumb
        var newX = moveTmp.getX() + deltaX
        val intervalLength: Float = getIntervalLength()
        val minX: Float = minIndex * intervalLength + thumbWidth
        val maxX: Float = maxIndex * intervalLength + thumbWidth

        if (newX > maxX) {
            newX = maxX
        }

        if (newX < minX || newX > maxX) {
            return
        }

        // 判断边界
        if (newX <= leftThumb.getX() + thumbWidth) {
            return
        }

        // 更新位置
        moveTmp.setX(newX)

        // 通知索引变化
        val index: Int = Math.round(newX / getIntervalLength())
        if (moveTmp.getRangeIndex() != index) {
            moveTmp.setTickIndex(index)
            notifyRangeChanged()
        }
    }

    /**
     * Internal method that moves a [ThumbView] to the specified tick mark.
     *
     * @param thumbView Either the `leftThumb` or `rightThumb`.
     * @param index     The tick index to place the thumbView at (between 0 and `tickCount`).
     * @return True if the tick index of the thumbView changed, or False otherwise.
     */
    private fun positionThumb(thumbView: ThumbView, index: Int): Boolean {
        // The left thumb's x is index intervals, and the right thumb's x adds one thumb width, so
        // both inner edges land on thumbWidth + index intervals. With a range of 500 and 5 ticks,
        // left 1 gives 100 and right 4 gives 410.
        val type: ThumbType = thumbView.thumbType
        if (type == ThumbType.LEFT) {
            thumbView.setX((index * 1f * getRangeLength()) / tickCount)
            // The position is set even when the index is unchanged, which lets this method place
            // thumbs again after a resize; only the return value depends on the index.
            if (thumbView.getRangeIndex() != index) {
                thumbView.setTickIndex(index)
                return true
            }
        } else if (type == ThumbType.RIGHT) {
            thumbView.setX(thumbWidth + (index * 1f * getRangeLength()) / tickCount)
            if (thumbView.getRangeIndex() != index) {
                thumbView.setTickIndex(index)
                return true
            }
        }
        return false
    }

    /**
     * Reports both current indices and tickCount, and does nothing when no listener is set.
     */
    private fun notifyRangeChanged() {
        if (rangeChangeListener != null) {
            rangeChangeListener!!.onRangeChanged(this,
                leftThumb.getRangeIndex(),
                rightThumb.getRangeIndex(),
                this.tickCount)
        }
    }

    /**
     * Rounds the left thumb's x to the nearest tick and caps it one below the right index, so the
     * span stays at least one interval wide. With 100px intervals, x = 160 gives 2, which becomes
     * 1 if the right index is 2.
     */
    private fun snapLeftThumb() {
        val moveTmp = leftThumb
        var index: Int = Math.round(moveTmp.getX() / getIntervalLength())
        val right = rightThumb.getRangeIndex()

        if (index >= right) {
            index = right - 1
        }

        val rangeIndexChanged: Boolean = positionThumb(moveTmp, index)
        if (rangeIndexChanged) {
            notifyRangeChanged()
        }
        // Clears the pressed flag, so the next down must hit the thumb again.
        moveTmp.setPressed(false)
    }


    val rightIndex: Int
        /**
         * Returns the current right index.
         *
         * @return the current right index.
         */
        get() = rightThumb.getRangeIndex()

    val leftIndex: Int
        /**
         * Returns the current left index.
         *
         * @return the current left index.
         */
        get() = leftThumb.getRangeIndex()

    /**
     * Rounds x minus thumbWidth to a tick and keeps it at least one above the left index. With
     * thumbWidth 10 and 100px intervals, x = 260 gives round(2.5) = 3.
     */
    private fun snapRightThumb() {
        val moveTmp = rightThumb
        val index: Int = Math.round(
            (moveTmp.getX() - thumbWidth) / getIntervalLength()
        )
        val leftIndex = leftThumb.getRangeIndex()

        var right = index
        if (right <= leftIndex) {
            right = leftIndex + 1
        }
        val rangeIndexChanged: Boolean = positionThumb(moveTmp, right)
        if (rangeIndexChanged) {
            notifyRangeChanged()
        }
        moveTmp.setPressed(false)
    }

    /**
     * Pixel width of one tick interval; it depends on measuredWidth, so it is meaningful only
     * after measure.
     */
    private fun getIntervalLength(): Float {
        return getRangeLength() / this.tickCount
    }

    /**
     * Track width between the two thumb-width margins: a width of 520 with thumbWidth 10 gives
     * 500.
     */
    private fun getRangeLength(): Float {
        return measuredWidth - thumbWidth * 2f
    }

    /**
     * Sets the range using indices.
     *
     *
     * The maximum value of the range is determined by the `tickCount` of this view.
     *
     * @param leftIndex  the starting indices; must be between 0 and `tickCount`.
     * @param rightIndex the ending indices; must be between 0 and `tickCount`.
     */
    fun setRangeIndex(leftIndex: Int, rightIndex: Int) {
        // Only the bounds are checked, not that left is below right. The thumbs move to the new
        // indices without notifying the listener; before layout, the next size change places them.
        if (leftIndex < 0 || leftIndex > tickCount || rightIndex < 0 || rightIndex > tickCount) {
            throw IllegalArgumentException("Thumb index left "
                    + leftIndex
                    + ", or right "
                    + rightIndex
                    + " is out of bounds. Check that it is greater than the minimum ("
                    + minIndex
                    + ") and less than the maximum value ("
                    + maxIndex
                    + ")")
        }

        positionThumb(leftThumb, leftIndex)
        positionThumb(rightThumb, rightIndex)
    }

    /**
     * Set `tickCount` for the range slider.
     *
     * @param tickCount the number of intervals the slider should be divided into; must be greater
     * than 1.
     */
    fun setTickCount(tickCount: Int) {
        // maxIndex and tickCount are kept equal. The right thumb moves to the new end, and the left
        // thumb to its index on the new intervals.
        if (tickCount > 1) {
            this.maxIndex = tickCount
            this.tickCount = maxIndex

            positionThumb(leftThumb, leftThumb.getRangeIndex())
            positionThumb(rightThumb, this.tickCount)
        } else {
            throw IllegalArgumentException("tickCount less than 2; invalid tickCount.")
        }
    }

    /**
     * Returns the thumb's width in pixels.
     *
     * @return the thumb's width.
     */
    fun getThumbWidth(): Int {
        return thumbWidth
    }

    /**
     * Registers the given [OnRangeChangeListener] with this slider.
     *
     * @param rangeChangeListener the OnRangeChangeListener to register.
     */
    fun setRangeChangeListener(rangeChangeListener: OnRangeChangeListener?) {
        this.rangeChangeListener = rangeChangeListener
    }

    /**
     * Sets a new Drawable as the left thumb.
     *
     * @param leftThumbDrawable the thumb [Drawable] to use.
     */
    fun setLeftThumbDrawable(leftThumbDrawable: Drawable) {
        leftThumb.setThumbDrawable(leftThumbDrawable)
    }

    /**
     * Sets a new Drawable as the right thumb.
     *
     * @param rightThumbDrawable the thumb [Drawable] to use.
     */
    fun setRightThumbDrawable(rightThumbDrawable: Drawable) {
        rightThumb.setThumbDrawable(rightThumbDrawable)
    }

    /**
     * Returns the tickCount.
     *
     * @return the tickCount.
     */
    fun getTickCount(): Int {
        return tickCount
    }

    /**
     * Sets the width of the thumbs in this RangeSlider.
     *
     * @param newThumbWidth the new width of the thumb, in pixels.
     */
    fun setThumbWidth(newThumbWidth: Int) {
        // ThumbView applies the width in its onMeasure, so the change appears after the next
        // measure pass.
        thumbWidth = newThumbWidth
        leftThumb.setThumbWidth(thumbWidth)
        rightThumb.setThumbWidth(thumbWidth)
    }

    fun setLineColor(color: Int) {
        linePaint.setColor(color)
    }

    fun setLineSize(size: Float) {
        // Read in onDraw, so the new size shows on the next draw.
        this.lineSize = size
    }

    fun setMaskColor(color: Int) {
        maskPaint.setColor(color)
    }

    /**
     * Interface definition for a callback to be invoked when the range represented by this
     * RangeSlider changes.
     *
     * @see setRangeChangeListener
     */
    fun interface OnRangeChangeListener {
        /**
         * Called when the range changes.
         *
         * @param rangeSlider the RangeSlider that changed range.
         * @param leftIndex   the index of left thumb
         * @param rightIndex  the index of right thumb
         * @param tickCount   the current tickCount
         */
        fun onRangeChanged(rangeSlider: FrameRangeSlider?,
            leftIndex: Int,
            rightIndex: Int,
            tickCount: Int,)
    }

    /**
     * Interface definition for a callback to be invoked when the sticker selection state of this
     * RangeSlider changes.
     *
     * @see setOnFrameRangeSelectChangeListener
     */
    fun interface OnFrameRangeSelectChangeListener {
        /**
         * Called when the selection state changes.
         *
         * @param rangeSlider the RangeSlider whose selection changed.
         * @param selected    true when the selection was made by a user tap
         * @param stickerId   the id of the sticker shown by the RangeSlider
         */
        fun onSelectChanged(rangeSlider: FrameRangeSlider?, selected: Boolean, stickerId: Long)
    }

    fun setOnFrameRangeSelectChangeListener(selectChangeListener: OnFrameRangeSelectChangeListener?) {
        this.selectChangeListener = selectChangeListener
    }

    /**
     * Toggles thumb visibility and requests layout; drags are possible only while selected. An
     * unchanged value returns early, so the listener fires only on a real change, and always with
     * selected = false, since that flag marks user taps.
     */
    fun setStickerSelected(selected: Boolean) {
        if (selected == isStickerSelected) {
            return
        }
        isStickerSelected = selected

        val thumb = rightThumb
        val thumbLeft = leftThumb
        if (isStickerSelected) {
            thumbLeft.setVisibility(VISIBLE)
            thumb.setVisibility(VISIBLE)
        } else {
            thumbLeft.setVisibility(INVISIBLE)
            thumb.setVisibility(INVISIBLE)
        }

        requestLayout()
        if (selectChangeListener != null) {
            selectChangeListener!!.onSelectChanged(this@FrameRangeSlider, false, stickerId)
        }
    }

    /**
     * A non-null drawable replaces the text in onDraw; null shows stickerText again.
     */
    fun setStickerDrawable(stickerDrawable: Drawable?) {
        this.stickerDrawable = stickerDrawable
        invalidate()
    }

    fun getStickerText(): String {
        return stickerText
    }

    fun setStickerText(newText: String) {
        stickerText = newText
        invalidate()
    }

    /**
     * Takes the sticker's id for keyframe lookup and its frames as thumb indices. setRangeIndex
     * throws unless both lie in 0..tickCount, so tickCount must already cover the sticker's
     * frames.
     */
    fun setSticker(sticker: Sticker) {
        this.stickerId = sticker.id
        setRangeIndex(sticker.startFrame, sticker.endFrame)
    }

    fun getStickerId(): Long {
        return stickerId
    }

    /**
     * Key for the KeyframeManager lookup in onDraw; it stays 0 until setSticker runs.
     */
    private var stickerId: Long = 0
    /**
     * x of the down event, used to measure the distance against touchSlop.
     */
    private var downX = 0
    /**
     * x of the previous touch event; each move step is taken from it.
     */
    private var lastTouchX = 0
    private var isDragging = false

    /**
     * Corner radius of the mask while unselected.
     */
    private val cornerRadius: Float = UiUtil.dpToPx(context, 4f).toFloat()
    /**
     * Gap between a thumb's inner edge and the sticker drawable or text.
     */
    private val spacing: Float = UiUtil.dpToPx(context, 2f).toFloat()
    /**
     * Scratch rectangle reused by each onDraw call.
     */
    private val rectF = RectF()

    /**
     * Fill paint for keyframe diamonds; its color is set again for each diamond.
     */
    private val diamondPaint: Paint
    private val diamondPath = Path()
    /**
     * Half-sizes of each keyframe diamond, giving a shape 12dp wide and 20dp tall.
     */
    private val diamondHalfWidth: Float = UiUtil.dpToPx(context, 6f).toFloat()
    private val diamondHalfHeight: Float = UiUtil.dpToPx(context, 10f).toFloat()
    private val diamondStrokeWidth: Float = UiUtil.dpToPx(context, 1f).toFloat()

    // Currently has no effect.
    fun setKeyframeDiamondParams(
        width: Float,
        height: Float,
        strokeWidth: Float,
        drawStroke: Boolean,
    ) {

    }


    /**
     * Fallbacks for missing XML attributes, and the fixed lower index bound used by the drag
     * clamps.
     */
    companion object {
        /**
         * Default number of intervals the slider should be divided into.
         */
        private const val DEFAULT_TICK_COUNT = 5

        /**
         * Default left tick index.
         */
        private const val DEFAULT_LEFT_INDEX = 0

        /**
         * Default thumb width in pixels.
         */
        private const val DEFAULT_THUMB_WIDTH = 7

        /**
         * Default mask color in ARGB format.
         */
        private const val DEFAULT_MASK_COLOR: Int = -0x60000000

        /**
         * Default line color in ARGB format.
         */
        private const val DEFAULT_LINE_COLOR: Int = -0x1000000

        /**
         * Default line height in pixels.
         */
        private const val DEFAULT_LINE_HEIGHT = 1

        /**
         * Minimum tick index.
         */
        private const val minIndex = 0
    }
}
