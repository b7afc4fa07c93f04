package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider

/**
 * The column of frame-range sliders under the frame strip, one slider for each sticker.
 */
class FrameRangeSliderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun findSliderByStickerId(stickerId: Long): FrameRangeSlider? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FrameRangeSlider && child.getStickerId() == stickerId) {
                return child
            }
        }
        return null
    }

    /** Selects the slider of [stickerId] and clears the selection of all the others. */
    fun setCurrentSelectView(stickerId: Long) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FrameRangeSlider) {
                child.setStickerSelected(child.getStickerId() == stickerId)
            }
        }
    }
}
