/*
 * A thumb handle for FrameRangeSlider: a View whose background is the thumb drawable, measured at
 * a fixed width and the full offered height. It keeps its own pressed flag and tick index, which
 * the slider reads and writes while dragging and snapping, and it widens its hit area for touch
 * tests.
 */
package com.garvelia.gif.feature.gifmaker.widget.rangeslider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

class ThumbView @JvmOverloads constructor(context: Context,
    thumbWidth: Int,
    thumbDrawable: Drawable, thumbType: ThumbType,) : View(context) {
    val thumbType: ThumbType
    /**
     * Separate from View's built-in pressed state; the overrides below read and write only this
     * flag.
     */
    private var pressed = false
    private var tickIndex = 0
    private var thumbWidth: Int
    private var thumbDrawable: Drawable
    private val hitSlop: Int

    init {
        this.thumbWidth = thumbWidth
        this.thumbDrawable = thumbDrawable
        this.thumbType = thumbType

        // 15dp converted to pixels and added on every side of the hit rectangle.
        this.hitSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            15f,
            context.resources.getDisplayMetrics()).toInt()
        setBackgroundDrawable(this.thumbDrawable)
    }

    fun setThumbWidth(thumbWidth: Int) {
        this.thumbWidth = thumbWidth
    }

    fun setThumbDrawable(thumbDrawable: Drawable) {
        this.thumbDrawable = thumbDrawable
        setBackgroundDrawable(this.thumbDrawable)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Use the provided Thumb width and the RangeSlider's height
        super.onMeasure(MeasureSpec.makeMeasureSpec(thumbWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            ))

        thumbDrawable.setBounds(0, 0, thumbWidth, getMeasuredHeight())
    }

    fun getRangeIndex(): Int {
        return tickIndex
    }

    fun setTickIndex(tickIndex: Int) {
        this.tickIndex = tickIndex
    }

    override fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    public override fun isPressed(): Boolean {
        return this.pressed
    }

    /**
     * getHitRect reports the bounds in the parent's coordinates, including the setX translation,
     * so they match the slider's touch coordinates.
     */
    fun containsPoint(x: Int, y: Int): Boolean {
        val slop = hitSlop

        val hitRect = Rect()
        getHitRect(hitRect)

        hitRect.left -= slop
        hitRect.right += slop
        hitRect.top -= slop
        hitRect.bottom += slop

        return hitRect.contains(x, y)
    }

    companion object {
    }
}
