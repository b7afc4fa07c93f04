package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A label with its icon drawn above it (the layout's drawableTop); the checked state of an option
 * shows as the icon's background.
 */
class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setIconBackground(resId: Int) {
        setBackgroundResource(resId)
    }
}
