/*
 * Paints the assigned DrawTextHelper over its full width and height, and on every size change it
 * re-measures and redraws. A null helper draws nothing extra, and setting drawHelper needs a
 * separate invalidate before it shows.
 */
package com.garvelia.common.addtext.template

class TextTemplatePreviewView : android.view.View {
    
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
}
