package com.media.images.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.media.images.R
import com.media.images.features.stitch.ClipOrientation
import com.media.images.features.stitch.MovieCroppedImageView
import com.media.images.features.stitch.StitchItem

import com.lorretec.LogUtils as Logger

import java.util.ArrayList

import kotlin.math.abs

/**
 * Shows StitchItem images in a row or column, outlines the selected one and lets its start or end
 * edge be dragged to change the item's crop. The crop ratios in each item's area and the matching
 * child sizes are kept in step by index.
 */
class StitchLinearLayout : LinearLayout {

    companion object {
        const val NO_POSITION = -1
    }

    interface OnItemSelectedChangeListener {
        fun onItemSelected(view: View, selected: Boolean)
    }

    /**
     *  定义线条宽度
     */
    private val handleWidth:Int = UiUtil.dpToPx(context, 6F)
    private val strokeWidth:Int = UiUtil.dpToPx(context,2.5F)
    private val handleRadius:Int = UiUtil.dpToPx(context,6F)
    private val handlePadding:Int = UiUtil.dpToPx(context,4F)
    private val handleInset:Int = UiUtil.dpToPx(context, 16F)
    private val handleOffset:Int = UiUtil.dpToPx(context, 16F)
    private val minClipSize:Int = UiUtil.dpToPx(context,20F)
    /**
     * Padding at both ends of the main axis, so the first and last item have room for their outer
     * handles.
     */
    private val edgePadding:Int = UiUtil.dpToPx(context, 80F)
    private val accentColor = ContextCompat.getColor(context,R.color.colorAccent)
    private val paint = Paint()
    /**
     * While true, the outline and handle bars are not drawn, but the handle hit rectangles still
     * follow the selected child.
     */
    var dragging = false
    private var selectedView:View? = null
    private var lastToastTime = 0L

    init {
        paint.color = accentColor
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
    }

    private var lastTouchPos = 0F
    var clipOrientation = ClipOrientation.NONE
    /**
     * Hit areas for the two handles, refilled on every draw and emptied when nothing is selected,
     * so touches only grab a handle that is on screen.
     */
    private val startHandleRect = RectF()
    private val endHandleRect = RectF()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Runs after the property initializers, so re-applying the current orientation sets padding
     * with edgePadding already computed.
     */
    fun init(context: Context) {
        setOrientation(orientation)
    }

    private val items = ArrayList<StitchItem>()
    val isVertical:Boolean
        get() = orientation == VERTICAL

    /**
     * Cross-axis length of the layout: each item is scaled so its crop fills it. It is 0 before
     * the layout is measured.
     */
    private val maxLength:Int
        get() = if(isVertical) width else height

    /**
     * Edge padding less 16dp, e.g. 80dp - 16dp = 64dp in pixels.
     */
    val defaultScrollDistance: Int
        get() {
            return edgePadding - UiUtil.dpToPx(context, 16F)
        }

    /**
     * Index into both items and the children. NO_POSITION means nothing is selected.
     */
    var selectedPosition: Int = NO_POSITION
        private set
    var onItemSelectedChangeListener:OnItemSelectedChangeListener? = null

    fun getChildViewAt(position: Int):View? {
        return if(position in 0 until childCount) {
            getChildAt(position)
        } else null
    }

    /**
     * Puts edgePadding only on the two ends of the stitch axis, leaving the cross axis flush with
     * the item edges.
     */
    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        if(isVertical) {
            setPadding(0,edgePadding,0,edgePadding)
        } else {
            setPadding(edgePadding,0,edgePadding,0)
        }
    }

    /**
     * Children are drawn first, so the outline and handles lie on top of them. selectedView is
     * refreshed on each frame, and onTouchEvent compares against it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val childViewCount = childCount
        if(selectedPosition >= 0 && selectedPosition < childViewCount) {
            selectedView = getChildAt(selectedPosition)
            selectedView?.run {
                if(isVertical) {
                    drawVerticalClip(canvas, this)
                } else {
                    drawHorizontalClip(canvas, this)
                }
            }
        } else {
            // An out-of-range or cleared selection also empties the hit rectangles, so stale
            // handles cannot start a drag.
            startHandleRect.setEmpty()
            endHandleRect.setEmpty()
        }
    }

    fun drawVerticalClip(canvas: Canvas, selectedView: View) {
        //选中的位置的上下边界线连带上下的按钮
         //选中的边框
        val left = selectedView.left.toFloat()
        val top = selectedView.top.toFloat()
        val right = selectedView.right.toFloat()
        val bottom = selectedView.bottom.toFloat()

        if(!dragging) {
            paint.style = Paint.Style.STROKE
            // Left and right are inset by half the stroke, so the whole line stays inside the
            // child's horizontal bounds.
            canvas.drawRect(left + strokeWidth / 2F, top, right - strokeWidth / 2F, bottom, paint)
        }

        val itemWidth = (right - left)
        // Handles span the middle 60% of the width, e.g. width 1000 gives bars from 200 to 800.
        val handleLeft = left + itemWidth*0.2F
        val handleRight = right - itemWidth*0.2F

        // Each bar is centred on the child's top or bottom edge, half of handleWidth on either
        // side.
        val topHandleTop = top - handleWidth / 2F
        val topHandleBottom = top + handleWidth / 2F

        val bottomHandleTop = bottom - handleWidth / 2F
        val bottomHandleBottom = bottom + handleWidth / 2F

        if(!dragging) {
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(handleLeft, topHandleTop, handleRight, topHandleBottom,
                handleRadius.toFloat(), handleRadius.toFloat(),paint)

            canvas.drawRoundRect(handleLeft, bottomHandleTop, handleRight, bottomHandleBottom,
                handleRadius.toFloat(), handleRadius.toFloat(),paint)
        }

        // The hit area is the bar grown by handlePadding above and below, making the thin bar
        // easier to grab.
        startHandleRect.set(handleLeft, topHandleTop - handlePadding,
             handleRight,  topHandleBottom  +  handlePadding)

        endHandleRect.set(handleLeft, bottomHandleTop - handlePadding,
            handleRight, bottomHandleBottom + handlePadding)
    }

    fun drawHorizontalClip(canvas: Canvas, selectedView: View) {
        //选中的边框
        val left = selectedView.left.toFloat()
        val top = selectedView.top.toFloat()
        val right = selectedView.right.toFloat()
        val bottom = selectedView.bottom.toFloat()

        if(!dragging) {
            paint.style = Paint.Style.STROKE
            // Top and bottom are inset by half the stroke, mirroring the vertical outline.
            canvas.drawRect(left, top + strokeWidth / 2F, right, bottom - strokeWidth / 2F, paint)
        }

        val itemHeight = (bottom - top)
        val handleTop = top + itemHeight*0.2F
        val handleBottom = bottom - itemHeight*0.2F

        val leftHandleLeft = left - handleWidth / 2F
        val leftHandleRight = left + handleWidth / 2F

        val rightHandleLeft = right - handleWidth / 2F
        val rightHandleRight = right + handleWidth / 2F

        if(!dragging) {
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(leftHandleLeft, handleTop, leftHandleRight, handleBottom, handleRadius.toFloat(), handleRadius.toFloat(),paint)
            canvas.drawRoundRect(rightHandleLeft, handleTop, rightHandleRight, handleBottom,handleRadius.toFloat(), handleRadius.toFloat(),paint)
        }

        // Horizontal hit areas grow the side bars by handlePadding to the left and right.
        startHandleRect.set(leftHandleLeft - handlePadding, handleTop, leftHandleRight + handlePadding, handleBottom)
        endHandleRect.set(rightHandleLeft - handlePadding, handleTop, rightHandleRight + handlePadding,  handleBottom)
    }

    /**
     * A down press on a handle is taken from the children, so it starts a drag in onTouchEvent
     * instead of reaching the child's click listener.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN
            && (startHandleRect.contains(event.x, event.y) || endHandleRect.contains(event.x, event.y))
        ) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Returns the delta unchanged, so the raw pixel movement is what gets turned into a ratio.
     */
    fun adjustDelta(dxy:Float):Float {
        return dxy
    }

    /**
     * Always returns true, so this layout keeps every gesture it receives.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.debug("onTouchEvent Down: ${event.x},${event.y}")
                // Only the main-axis coordinate matters: y when vertical, x when horizontal.
                val moveXY = if(isVertical) event.y else event.x
                if(startHandleRect.contains(event.x, event.y)) {
                    clipOrientation = ClipOrientation.START
                    lastTouchPos = moveXY
                } else if(endHandleRect.contains(event.x, event.y)) {
                    clipOrientation = ClipOrientation.END
                    lastTouchPos = moveXY
                }
                if(clipOrientation != ClipOrientation.NONE) {
                    dragging = true
                    // Stops the parent from taking over the gesture, e.g. a scrolling container,
                    // while a handle is held.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(selectedPosition != NO_POSITION) {
                    val selectedChildView = getChildAt(selectedPosition)
                    // Acts only if the selected child is still the view drawn with handles, which
                    // guards against a selection or child list that changed mid-gesture.
                    if( selectedChildView != null && selectedChildView == selectedView && selectedView != null) {
                        val moveXY = if(isVertical) {
                            event.y
                        } else {
                            event.x
                        }
                        var dxy = moveXY - lastTouchPos
                        // Moves of 1px or less are dropped. lastTouchPos is still updated below,
                        // so these small steps are lost and not added up.
                        if(abs(dxy) > 1F) {
                            dxy = adjustDelta(dxy)
                            Logger.debug("clipLocation: $clipOrientation, dxy: $dxy, moveXY: ${moveXY - lastTouchPos}")
                            val clipItem = items[selectedPosition]
                            val clipRatio = if(isVertical)
                                clipItem.area.top to clipItem.area.bottom
                            else
                                clipItem.area.left to clipItem.area.right
                            // Used as the image's full pixel length along the stitch axis once
                            // scaled to maxLength, so a pixel delta can be turned into a crop
                            // ratio.
                            val maxClip = if(isVertical) {
                                clipItem.getHeightForWidth(maxLength)
                            } else {
                                clipItem.getWidthForHeight(maxLength)
                            }
                            // E.g. maxClip 2000 and dxy 100 give 0.05, so a start of 0.10 becomes
                            // 0.15, and with an end of 0.90 the size is (0.90 - 0.15) * 2000 =
                            // 1500 px.
                            val relClip = dxy / maxClip
                            if(clipOrientation == ClipOrientation.START) {
                                val top = clipRatio.first + relClip
                                val size = ((clipRatio.second - top) * maxClip + 0.5F).toInt()
                                // The new start must stay within 0 and before the end. The
                                // resulting pixel size must exceed minClipSize and stay below
                                // maxClip. If not, the area is left as it was.
                                if(top >= 0F && top < clipRatio.second && size > minClipSize && size < maxClip) {
                                    if(isVertical) {
                                        clipItem.area.top = top
                                    } else {
                                        clipItem.area.left = top
                                    }
                                    // Changes the area object in place, so the item in items and
                                    // the child's crop both show the new ratio.
                                    updateItemLayout(selectedView as MovieCroppedImageView, clipItem)
                                }
                            } else if(clipOrientation == ClipOrientation.END) {
                                val bottom = clipRatio.second + relClip
                                val size = ((bottom - clipRatio.first) * maxClip + 0.5F).toInt()
                                // Mirror of the start case: the end must stay at or below 1 and
                                // after the start, with the same size limits.
                                if(bottom <= 1F && clipRatio.first < bottom && size > minClipSize && size < maxClip) {
                                    if(isVertical) {
                                        clipItem.area.bottom = bottom
                                    } else {
                                        clipItem.area.right = bottom
                                    }
                                    updateItemLayout(selectedView as MovieCroppedImageView, clipItem)
                                }
                            }
                        }
                        // Advances even when the move was rejected, so the next delta is measured
                        // from the current finger position.
                        lastTouchPos = moveXY
                    }
                }

            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Ends any drag, gives interception back to the parent and redraws so the hidden
                // outline and handles appear again.
                clipOrientation = ClipOrientation.NONE
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }

        }

        return true

    }

    /**
     * The height is a percentage of the image height kept from the bottom. E.g. 20 gives an area
     * top of 0.8 for every item but the first, which keeps its own crop.
     */
    fun setMovieWordHeight(height: Int) {
        if(!isVertical) {
            Logger.error("setMovieWordHeight must be vertical mode")
            return
        }
        val ratio = 1 - height / 100F
        (0 until items.size).forEach {
            if(it == 0) {
                return@forEach
            }
            val item = items[it]
            item.area.set(0F, ratio, 1F, 1F)
            val childView = getChildAt(it)
            if(childView != null && childView is MovieCroppedImageView) {
                updateItemLayout(childView, item)
            }
        }
        // Posted, so a fresh layout pass follows the changed layout params.
        post {
            requestLayout()
        }
    }

    /**
     * Recomputes the child's main-axis size from the crop, then reassigns the params so the new
     * size is applied, and passes the same area to the view's crop.
     */
    fun updateItemLayout(mcv:MovieCroppedImageView, item:StitchItem) {
        val lp = mcv.layoutParams
        if(isVertical) {
            lp.height = calcItemHeight(item, maxLength)
        } else {
            lp.width = calcItemWidth(item, maxLength)
        }
        mcv.layoutParams = lp
        mcv.setCropRect(item.area)
    }

    fun showBoundaryToast() {
        val nowTs = System.currentTimeMillis()
        // Shows at most one toast every 2500 ms, however often it is called.
        if(nowTs - lastToastTime > 2500) {
            ToastUtil.showToast(context, android.widget.Toast.LENGTH_SHORT, "已经到达图片边界")
            lastToastTime = nowTs
        }
    }

    /**
     * Ignored for an empty list or when items and children are out of step. With no children yet
     * it goes through setData, otherwise it appends both data and views.
     */
    fun addItems(items:ArrayList<StitchItem>) {
        if(items.size > 0 && isItemsInSync()) {
            if(childCount == 0) {
                setData(items)
            } else {
                this.items.addAll(items)
                (0 until items.size).forEach {
                    val item = items[it]
                    addItemView(item)
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so outside changes skip the matching views.
     */
    fun getData(): ArrayList<StitchItem> = items

    fun getItemCount() = items.size

    /**
     * Tapping the selected child clears the selection, and tapping another selects it. The
     * listener learns whether the tapped view is now selected.
     */
    private val onChildClickListener = OnClickListener {
        val target = it ?: return@OnClickListener
        (0 until childCount).forEach { p ->
            if (target == getChildAt(p)) {
                selectedPosition = if (selectedPosition == p) {
                    NO_POSITION
                } else {
                    p
                }
                invalidate()
                onItemSelectedChangeListener?.onItemSelected(target, selectedPosition != NO_POSITION)
                return@OnClickListener
            }
        }
    }

    fun createItemView(item: StitchItem):MovieCroppedImageView {
        val vertical = isVertical
        val view = MovieCroppedImageView(context)
        // The cross-axis target goes in the slot for the current orientation (width when vertical,
        // height when horizontal), and the other is 0.
        view.setImageURI(
            item.image.uri, item.area,
            if(vertical) maxLength else 0,
            if(!vertical) maxLength else 0
        )
        view.setOnClickListener(onChildClickListener)
        return view
    }

    /**
     * Scales the cropped image so its cropped width fills maxLength. E.g. a 2000x3000 image with
     * area 0.5 wide and 0.4 high and maxLength 1000 gives scaledWidth 1000, so the height is 0.4 *
     * 3000 / 1 = 1200 px. The +0.5 rounds to the nearest pixel.
     */
    fun calcItemHeight(item: StitchItem, maxLength:Int):Int {
        val scaledWidth = item.area.width() * item.width
        return (item.area.height() * item.height / (scaledWidth / maxLength) + 0.5f).toInt()//round
    }

    /**
     * Horizontal twin of calcItemHeight: the cropped height fills maxLength and the cropped width
     * scales with it.
     */
    fun calcItemWidth(item: StitchItem, maxLength:Int):Int {
        return (item.area.width() * item.width / (item.area.height() * item.height / maxLength) + 0.5f).toInt()//round
    }

    fun createLayoutParams(item: StitchItem, vertical:Boolean)
            : LinearLayout.LayoutParams {
        return if (vertical) {
            val itemHeight = calcItemHeight(item, maxLength)
            LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
        } else {
            val itemWidth = calcItemWidth(item, maxLength)
            LayoutParams(itemWidth, LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * A negative index appends, and any other index inserts at that child position.
     */
    fun addItemView(item: StitchItem, index:Int = -1) {
        val vertical = isVertical
        val view = createItemView(item)
        val lp = createLayoutParams(item, vertical)
        if(index >= 0) {
            addView(view, index, lp)
        } else {
            addView(view, lp)
        }
    }

    /**
     * Holds when each entry in items has a child at the same index. All of the mutators below do
     * nothing when it fails.
     */
    fun isItemsInSync() = items.size == childCount

    /**
     * Selection is cleared first because removal shifts the indexes of the children after it.
     */
    fun removeItem(index:Int) {
        if (isItemsInSync()) {
            selectedPosition = NO_POSITION
            items.removeAt(index)
            removeView(getChildAt(index))
        }
    }

    /**
     * Keeps selectedPosition, since the new view takes the same index.
     */
    fun replaceItem(stitchItem: StitchItem, index:Int) {
        if (isItemsInSync()) {
            items[index] = stitchItem
            replaceViewAt(stitchItem, index)
        }
    }

    /**
     * Builds a fresh view, so the new item gets its own image, size and click listener.
     */
    fun replaceViewAt(item: StitchItem, index: Int) {
        removeViewAt(index)
        addItemView(item, index)
    }

    fun removeSelectedItem() {
        if(isItemsInSync() && selectedPosition != NO_POSITION) {
            removeItem(selectedPosition)
        }
    }

    fun replaceSelectedItem(stitchItem: StitchItem) {
        if (isItemsInSync() && selectedPosition != NO_POSITION) {
            replaceItem(stitchItem, selectedPosition)
        }
    }

    /**
     * Rebuilds data and children together so they start in step. selectedPosition is not reset
     * here, and dispatchDraw skips it if it is now out of range.
     */
    fun setData(items:ArrayList<StitchItem>) {
        this.items.clear()
        removeAllViews()
        this.items.addAll(items)
        (0 until this.items.size).forEach {
            val item = this.items[it]
            addItemView(item)
        }
    }

}
