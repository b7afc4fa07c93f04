/*
 * Draws whatever DrawTextHelper is assigned across the view's full width and height, and when the
 * size changes it re-measures the helper and repaints. With no helper, only the default background
 * is drawn. Assigning drawHelper does not trigger a redraw, so callers must invalidate afterwards.
 */
package com.garvelia.common.addtext.template

class TPreviewView : android.view.View {
    
    var drawHelper: com.garvelia.common.addtext.DrawTextHelper? = null

    constructor(context: android.content.Context) : super(context)

    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(context, attrs)

    constructor(context: android.content.Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        drawHelper?.draw(canvas, width, height)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawHelper?.measure()
        invalidate()
    }

    companion object
}
