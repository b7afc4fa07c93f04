/*
 * Measures and draws one text sticker from a TextProperties object. measure must run first: it
 * styles both paints, builds a StaticLayout and stores the padded size in layoutWidth and
 * layoutHeight, and draw returns without drawing until a layout exists. draw centres the layout in
 * the given area and paints in layers: a rounded background, a shadow pass, up to four strokes
 * drawn line by line, then the solid or gradient fill on top. fillPaint is shared by the layout
 * and by drawStroke, which copies its size, spacing and typeface so the stroke glyphs line up with
 * the filled ones.
 */
package com.garvelia.common.addtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import com.garvelia.common.ResourceManager
import com.garvelia.common.addtext.model.FontSourceType
import com.garvelia.common.addtext.model.TextStroke
import com.garvelia.common.color.ColorUtils
import kotlin.math.ceil

class DrawTextHelper(private val context: Context, val properties: TextProperties) {
    /**
     * The paint the StaticLayout draws with, so its state (shadow, shader, colour) at the time of
     * layout.draw decides how the text looks.
     */
    private val fillPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isSubpixelText = true
    }

    private var layout: StaticLayout? = null
    var layoutWidth = 0
        private set
    var layoutHeight = 0
        private set
    /**
     * Used as the layout's wrap width.
     */
    private var firstLineWidth = 0

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {

    }

    /** 测量文字布局（更新 layout / layoutWidth / layoutHeight） */
    fun measure() {
        // Both paints are styled here; drawStroke copies the fill paint's metrics again on each
        // call.
        applyTextStyle(fillPaint)
        applyTextStyle(strokePaint)

        strokePaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeMiter = 3f
        }

        val text = properties.getDisplayText()
        val firstNl = text.indexOf('\n')
        val firstLine = if (firstNl != -1) text.substring(0, firstNl) else text
        // Worked example: for "Hi\nHello" only "Hi" is measured; rounded up, this becomes the
        // width every line of the layout is wrapped to, so later lines wider than it are broken to
        // fit.
        firstLineWidth = ceil(fillPaint.measureText(firstLine)).toInt()
        // Line spacing adds textLineSpace as extra pixels with a multiplier of 1;
        // setIncludePad(false) keeps the height to the lines themselves.
        layout = StaticLayout.Builder.obtain(text, 0, text.length, fillPaint, firstLineWidth)
            .setAlignment(properties.textAlignment)
            .setLineSpacing(properties.textLineSpace, 1.0f)
            .setIncludePad(false)
            .build()

        var layoutHeight = layout?.height ?: 0
        var layoutWidth = firstLineWidth
        // Padding is added on both sides: a 120px first line with paddingWidth 10 gives
        // layoutWidth 140.
        layoutWidth += 2 * properties.paddingWidth
        layoutHeight += 2 * properties.paddingWidth
        this.layoutWidth = layoutWidth
        this.layoutHeight = layoutHeight
    }

    fun draw(canvas: Canvas, width: Int, height: Int) {
        // Nothing is drawn before measure has built a layout.
        val layout = this.layout ?: return

        val textWidth = layout.width.toFloat()
        val textHeight = layout.getHeight().toFloat()
        // The text box is centred in width × height and the background rectangle reaches
        // paddingWidth beyond it on every side; for width 200, textWidth 120 and padding 10, it
        // runs from x 30 to 170.
        val drawX = (width - textWidth) / 2 - properties.paddingWidth
        val drawY = (height - textHeight) / 2 - properties.paddingWidth
        val bgRight = (width + textWidth) / 2 + properties.paddingWidth
        val bgBottom = (height + textHeight) / 2 + properties.paddingWidth

        // 1. 背景
        if (properties.backgroundColor
                .isTransparent() == false
        ) {
            backgroundPaint.setColor(
                properties.backgroundColor
                    .color
            )
            // Alpha is set after the colour, so backgroundAlpha replaces the colour's own alpha.
            backgroundPaint.setAlpha(properties.backgroundAlpha)
            val radius = properties.backgroundCorner.toFloat()
            canvas.drawRoundRect(drawX, drawY, bgRight, bgBottom, radius, radius, backgroundPaint)
        }

        canvas.save()
        // After this translate, (0,0) is the layout's top-left corner, and the stroke and gradient
        // coordinates below are in that local space.
        canvas.translate((width - textWidth) / 2, (height - textHeight) / 2)

        val textShadowColor = properties.textShadowColor
        // 2. 绘制文字阴影
        if (!textShadowColor.isTransparent()) {
            // Forces an opaque plain fill so the shadow layer is drawn at full strength; the
            // shadow colour keeps its RGB and takes textShadowAlpha as its alpha.
            fillPaint.clearShadowLayer()
            fillPaint.setStyle(Paint.Style.FILL)
            fillPaint.setAlpha(255)
            fillPaint.setShader(null)
            fillPaint.setShadowLayer(
                properties.textShadowRadius.toFloat(),
                properties.textShadowDx.toFloat(),
                properties.textShadowDy.toFloat(),
                Color.argb(
                    properties.textShadowAlpha,
                    Color.red(textShadowColor.color),
                    Color.green(textShadowColor.color),
                    Color.blue(textShadowColor.color)
                )
            )
            layout.draw(canvas)
            // The shadow is cleared before the strokes and fill, so it is drawn only once, under
            // them.
            fillPaint.clearShadowLayer()
        }

        // 3. 文字描边
        val hasStroke =
            (properties.textStroke1.shouldDraw() || properties.textStroke2
                .shouldDraw() || properties.textStroke3
                .shouldDraw() || properties.textStroke4.shouldDraw())
        if (hasStroke) {
            val displayText = properties.getDisplayText()
            val lineCount = layout.getLineCount()
            // Strokes are drawn per line with drawText because the StaticLayout draws only with
            // fillPaint; each line uses its own start and end, left edge, baseline and width from
            // the layout.
            for (i in 0..<lineCount) {
                val start = layout.getLineStart(i)
                val end = layout.getLineEnd(i)
                // Offsets come from a layout built on the same getDisplayText result, so they
                // index this string.
                val lineText = displayText.substring(start, end)
                val baseY = layout.getLineBaseline(i).toFloat()
                val lineLeft = layout.getLineLeft(i)
                val lineDrawWidth = layout.getLineWidth(i)

                // Drawn from stroke 4 to stroke 1, so stroke 1 ends up on top of the others and
                // just under the fill.
                if (properties.textStroke4.shouldDraw())
                    drawStroke(
                        canvas,
                        lineText,
                        lineLeft,
                        baseY,
                        properties.textStroke4,
                        lineDrawWidth
                    )
                if (properties.textStroke3.shouldDraw())
                    drawStroke(
                        canvas,
                        lineText,
                        lineLeft,
                        baseY,
                        properties.textStroke3,
                        lineDrawWidth
                    )
                if (properties.textStroke2.shouldDraw())
                    drawStroke(
                        canvas,
                        lineText,
                        lineLeft,
                        baseY,
                        properties.textStroke2,
                        lineDrawWidth
                    )
                if (properties.textStroke1.shouldDraw())
                    drawStroke(
                        canvas,
                        lineText,
                        lineLeft,
                        baseY,
                        properties.textStroke1,
                        lineDrawWidth
                    )
            }
        }

        // 4. 文字填充
        fillPaint.clearShadowLayer()
        fillPaint.setStyle(Paint.Style.FILL)
        if (properties.textStyle.gradient) {
            fillPaint.setAlpha(255)

            // Only the exact multiples of 45 listed below pick a direction; any other angle,
            // including a negative remainder such as -90, falls to else and runs left to right
            // through the vertical centre.
            val angle = properties.textStyle.angleInDegrees % 360
            val centerX = textWidth / 2f
            val centerY = textHeight / 2f
            var x0 = 0f
            var y0 = 0f
            var x1 = 0f
            var y1 = 0f

            when (angle % 360) {
                // Example: 45 runs from the top-left (0,0) to the bottom-right (textWidth,
                // textHeight) of the text box.
                45 -> {
                    x0 = 0f
                    y0 = 0f
                    x1 = textWidth
                    y1 = textHeight
                }

                90 -> {
                    x0 = centerX
                    y0 = 0f
                    x1 = centerX
                    y1 = textHeight
                }

                135 -> {
                    x0 = textWidth
                    y0 = 0f
                    x1 = 0f
                    y1 = textHeight
                }

                180 -> {
                    x0 = textWidth
                    y0 = centerY
                    x1 = 0f
                    y1 = centerY
                }

                225 -> {
                    x0 = textWidth
                    y0 = textHeight
                    x1 = 0f
                    y1 = 0f
                }

                270 -> {
                    x0 = centerX
                    y0 = textHeight
                    x1 = centerX
                    y1 = 0f
                }

                315 -> {
                    x0 = 0f
                    y0 = textHeight
                    x1 = textWidth
                    y1 = 0f
                }

                else -> {
                    x0 = 0f
                    y0 = centerY
                    x1 = textWidth
                    y1 = centerY
                }
            }

            val transparentVal =
                properties.textStyle.transparent.coerceIn(0, 100).toFloat() / 100f
            // A middle colour whose int value is 0 counts as absent, which gives a two-stop
            // gradient.
            val hasMiddleColor = (properties.textStyle.middleColor.color != 0)

            val colors: IntArray
            val positions: FloatArray
            if (hasMiddleColor) {
                colors = intArrayOf(
                    ColorUtils.applyAlpha(transparentVal, properties.textStyle.startColor.color),
                    ColorUtils.applyAlpha(transparentVal, properties.textStyle.middleColor.color),
                    ColorUtils.applyAlpha(transparentVal, properties.textStyle.endColor.color)
                )
                positions = floatArrayOf(0f, 0.5f, 1f)
            } else {
                colors = intArrayOf(
                    ColorUtils.applyAlpha(transparentVal, properties.textStyle.startColor.color),
                    ColorUtils.applyAlpha(transparentVal, properties.textStyle.endColor.color)
                )
                positions = floatArrayOf(0f, 1f)
            }
            fillPaint.setShader(
                LinearGradient(
                    x0,
                    y0,
                    x1,
                    y1,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
                )
            )
        } else {
            fillPaint.setShader(null)
            fillPaint.setColor(
                properties.textStyle
                    .color.color
            )
            // Percent to alpha: transparent 80 gives 80 × 255 / 100 = 204 in integer arithmetic.
            fillPaint.setAlpha((properties.textStyle.transparent * 255) / 100)
        }

        layout.draw(canvas)
        // The shader is cleared after drawing so the next shadow pass and measure start from a
        // plain paint.
        fillPaint.setShader(null)

        canvas.restore()
    }

    /** 应用文字样式（字号、字距、字体等） */
    fun applyTextStyle(p: TextPaint) {
        // fontSize is treated as sp: 20 with a scaledDensity of 3 gives a 60px text size.
        p.setTextSize((properties.textStyle.fontSize * context.getResources().getDisplayMetrics().scaledDensity))

        p.setLetterSpacing(properties.textWordSpace)
        p.setFakeBoldText(properties.isBold)
        p.setUnderlineText(properties.isUnderlined)
        p.setStrikeThruText(properties.isStrikethrough)

        var tf: Typeface? = null
        val font = properties.font
        if (font != null) {
            // ASSET fonts are loaded from the app's assets and any other type from a file path; a
            // load that returns null falls back to the default typeface below.
            if (font.fontType == FontSourceType.ASSET)
                tf = ResourceManager.loadTypefaceFromAsset(
                    context,
                    font.fontPath
                )
            else tf = ResourceManager.loadTypefaceFromFile(
                font.fontPath
            )
        }

        if (tf == null) {
            if (properties.isItalic) tf = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
            else tf = Typeface.DEFAULT
        } else {
            // Italic is applied on top of whichever typeface was chosen, the loaded one or the
            // default.
            if (properties.isItalic) tf = Typeface.create(tf, Typeface.ITALIC)
        }
        p.setTypeface(tf)
    }

    /**
     * Set up as a round-joined stroke in measure; drawStroke then sets the width, colour or shader
     * for each stroke.
     */
    private val strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isSubpixelText = true
    }

    /** 红色描边画笔（当前未使用） */
    private val outlinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }

    /** 绘制文字描边 */
    private fun drawStroke(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        stroke: TextStroke,
        lineDrawWidth: Float
    ) {
        // A solid stroke whose colour int is 0 draws nothing.
        if (0 == stroke.color.color && !stroke.gradient) return
        strokePaint.shader = null
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = stroke.width

        // Copies the fill paint's metrics so the outline traces the same glyph shapes and
        // positions.
        strokePaint.textSize = fillPaint.textSize
        strokePaint.letterSpacing = fillPaint.letterSpacing
        strokePaint.typeface = fillPaint.typeface
        strokePaint.isFakeBoldText = fillPaint.isFakeBoldText
        strokePaint.textScaleX = fillPaint.textScaleX
        strokePaint.textSkewX = fillPaint.textSkewX

        val strokeTransparentVal = stroke.transparent.coerceIn(0, 100).toFloat() / 100f

        if (stroke.gradient) {
            val hasMiddleColor = (stroke.middleColor.color != 0)

            val colors: IntArray
            val positions: FloatArray
            if (hasMiddleColor) {
                colors = intArrayOf(
                    ColorUtils.applyAlpha(strokeTransparentVal, stroke.startColor.color),
                    ColorUtils.applyAlpha(strokeTransparentVal, stroke.middleColor.color),
                    ColorUtils.applyAlpha(strokeTransparentVal, stroke.endColor.color)
                )
                positions = floatArrayOf(0f, 0.5f, 1f)
            } else {
                colors = intArrayOf(
                    ColorUtils.applyAlpha(strokeTransparentVal, stroke.startColor.color),
                    ColorUtils.applyAlpha(strokeTransparentVal, stroke.endColor.color)
                )
                positions = floatArrayOf(0f, 1f)
            }
            val angle = stroke.angleInDegrees
            // The gradient spans this line only, vertically from its ascent to its descent around
            // the baseline y.
            val fRectH = strokePaint.getFontMetrics()
            val top = y + fRectH.ascent
            val bottom = y + fRectH.descent

            // 角度吸附到最近的 45 度
            val snappedAngle = ((angle % 360 + 360) % 360 + 22) / 45 * 45 % 360
            // From 135 to 225 the gradient starts at the line's right edge and runs leftward.
            val x0 = if (snappedAngle in 135..225) x + lineDrawWidth else x
            var x1 = x0
            var y0 = top
            var y1 = bottom

            when (snappedAngle) {
                0 -> {
                    x1 = x0 + lineDrawWidth
                    y1 = top
                }

                45 -> x1 = x0 + lineDrawWidth
                // At 90 the start and end x are the same and only y changes, so the gradient runs
                // from top to bottom.
                90 -> x1 = x0
                135 -> x1 = x0 - lineDrawWidth
                180 -> {
                    x1 = x0 - lineDrawWidth
                    y1 = top
                }

                225 -> {
                    x1 = x0 - lineDrawWidth
                    y0 = bottom
                    y1 = top
                }

                270 -> {
                    y0 = bottom
                    y1 = top
                }

                315 -> {
                    x1 = x0 + lineDrawWidth
                    y0 = bottom
                    y1 = top
                }

                else -> {
                    x1 = x0 + lineDrawWidth
                    y1 = top
                }
            }

            strokePaint.shader =
                LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP)
        } else {
            strokePaint.color =
                ColorUtils.applyAlpha(strokeTransparentVal, stroke.color.color)
        }
        // Drawn at the line's left edge and baseline in the translated canvas, so each stroke sits
        // under its line of fill.
        canvas.drawText(text, x, y, strokePaint)
    }
}
