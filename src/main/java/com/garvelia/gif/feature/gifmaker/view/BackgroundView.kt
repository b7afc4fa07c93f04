/*
 * Fills the whole view either with the current ColorItem's colour or, when that item reports
 * transparent, with a drawable resource. setColorItem swaps the item and requests a redraw, so
 * each draw reflects the latest item.
 */
package com.garvelia.gif.feature.gifmaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.garvelia.R
import com.garvelia.common.color.ColorItem

class BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var colorItem: ColorItem = ColorItem.createNone()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
    }

    private var transparentDrawable: Drawable? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (colorItem.isTransparent()) {
            // 绘制透明背景
            transparentDrawable = transparentDrawable ?: context.getDrawable(R.drawable.gifka_transparent_background_1080)
            transparentDrawable?.setBounds(0, 0, width, height)
            transparentDrawable?.draw(canvas)
        } else {
            paint.color = colorItem.color
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }

    fun setColorItem(colorItem: ColorItem) {
        this.colorItem = colorItem
        invalidate()
    }
}
