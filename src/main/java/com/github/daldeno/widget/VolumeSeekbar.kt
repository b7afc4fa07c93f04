/*
 * Draws a horizontal speed/volume-style scale: ticks from minValue to maxValue every stepSize, a
 * long labelled tick every tickStepSize, and a thumb at the current value with its formatted text
 * above it. updateScalePositions precomputes each tick's ratio, kind and label whenever the range
 * or step changes. onDraw maps those ratios to x between the padded edges. onTouchEvent turns drag
 * positions into snapped values, gives haptic feedback on long ticks and notifies the listener.
 * onMeasure sizes the height from the text sizes, gaps and tick height.
 */
package com.github.daldeno.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.github.daldeno.R
import com.google.android.material.color.MaterialColors
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class VolumeSeekbar @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet? = null,

    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Clamps to the range, then snaps to the nearest multiple of stepSize above minValue, e.g.
     * 1.23 gives (1.23 - 0.5) / 0.1 = 7.3, rounded to 7, so 1.2. Setting it from code does not
     * notify the listener.
     */
    var value = 1.0f
        set(value) {
            val steps = ((value.coerceIn(minValue, maxValue) - minValue) / stepSize).roundToInt()
            val newValue = minValue + steps * stepSize
            field = newValue.coerceIn(minValue, maxValue)
            invalidate()
        }

    /**
     * Rebuilds the ticks but leaves the current value alone, so a value outside a new range stays
     * there until it is set again.
     */
    var minValue = 0.5f
        set(value) {
            field = value
            updateScalePositions()
            invalidate()
        }

    var maxValue = 2.0f
        set(value) {
            field = value
            updateScalePositions()
            invalidate()
        }

    /**
     * Must be positive, since both the tick count and the value snapping divide by it.
     */
    var stepSize = 0.1f

        set(value) {
            field = value; updateScalePositions(); invalidate()
        }

    // 标记刻度间隔（长线间隔）

    var tickStepSize = 0.5f

        set(value) {
            // Only decides which ticks are long, but isLongLine is stored per tick, so the list
            // must be rebuilt.
            field = value; updateScalePositions(); invalidate()
        }

    // 是否启用刻度震动

    var enableTickVibration = true

    // 滑动状态监听器

    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    /**
     * Keeps a single listener; a new call replaces the previous one.
     */
    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        onSeekBarChangeListener = listener
    }

    // 自定义数值格式化器

    var valueFormatter: ((Float) -> String)? = null

    // 是否显示已激活的刻度（默认不显示）

    var showActiveProgress = false

    // 滑块图标

    var thumbDrawable: Drawable? = null

    // 尺寸参数

    private val longTickHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.volume_seekbar_scale_long_height)
    /**
     * The long tick height also sets the vertical layout in onDraw and the height computed in
     * onMeasure.
     */
    private val shortTickHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.volume_seekbar_scale_short_height)
    private val labelTextSize: Float =
        context.resources.getDimensionPixelSize(R.dimen.volume_seekbar_label_text_size).toFloat()
    private val valueTextSize: Float =
        context.resources.getDimensionPixelSize(R.dimen.volume_seekbar_value_text_size).toFloat()
    /**
     * Diameter of the default thumb circle and side length of the square bounds given to
     * thumbDrawable.
     */
    private val thumbSize: Float =
        context.resources.getDimensionPixelSize(R.dimen.volume_seekbar_thumb_size).toFloat()
    /**
     * Added to the view's own left and right padding, so the end ticks and the thumb sit this far
     * inside the edges.
     */
    private val horizontalPadding: Float =
        context.resources.getDimensionPixelSize(R.dimen.volume_seekbar_padding_horizontal).toFloat()

    // 垂直边距

    private val verticalPadding: Float = 4f * context.resources.displayMetrics.density

    /**
     * shortTickWidth (2dp) is the width onDraw uses for long ticks, and tickWidth (1dp) is used
     * for all the others.
     */
    private val shortTickWidth: Float = 2f * context.resources.displayMetrics.density
    private val tickWidth: Float = 1f * context.resources.displayMetrics.density
    /**
     * labelSpacing separates the value text from the top of the long ticks; tickLabelGap separates
     * the tick labels from the bottom of the long ticks.
     */
    private val labelSpacing: Float = 16f * context.resources.displayMetrics.density
    private val tickLabelGap: Float = 8f * context.resources.displayMetrics.density

    // 颜色属性对象

    private val activeColor: Int
    /**
     * Resolved once in init and never reassigned, so these colors are fixed after construction.
     */
    private val longTickColor: Int
    private val shortTickColor: Int
    private val valueTextColor: Int
    private val labelColor: Int

    // 画笔

    private val tickPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Shared by the tick labels and the value text; onDraw switches size, color and typeface for
     * the value text and then restores them.
     */
    private val labelPaint = Paint().apply {
        isAntiAlias = true
        textSize = labelTextSize
        textAlign = Paint.Align.CENTER
    }

    // 预计算刻度位置

    private var scalePositions: List<ScalePosition> = emptyList()
    /**
     * Reused on every draw to measure text without allocating a Rect each frame.
     */
    private val textBounds = Rect()

    /**
     * ratio is the value's position within the range, from 0 to 1; isLongLine comes from
     * isTickAligned, and label is formatted when the list is built.
     */
    data class ScalePosition(
        val value: Float, val ratio: Float, val isLongLine: Boolean, val label: String
    )

    /**
     * onValueChanged fires only for drag changes, never for programmatic value assignment;
     * onTouchUp also fires on cancel.
     */
    interface OnSeekBarChangeListener {
        fun onValueChanged()
        fun onTouchDown()

        fun onTouchUp()
    }

    /**
     * Theme colors serve as defaults that the VolumeSeekbar attributes can override.
     */
    init {
        // 使用MaterialColors从主题获取颜色
        val defaultActiveTickColor = MaterialColors.getColor(
            this, R.attr.colorPrimary
        )
        val defaultLongTickColor = MaterialColors.getColor(
            this, R.attr.colorOnSurfaceVariant
        )
        val defaultShortTickColor = MaterialColors.getColor(
            this, R.attr.colorOutline
        )
        val defaultLabelColor = MaterialColors.getColor(
            this, R.attr.colorOutline
        )

        // No default style is passed, so only the XML attributes and the theme defaults above
        // affect these colors.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VolumeSeekbar)
        activeColor = typedArray.getColor(
            R.styleable.VolumeSeekbar_activeTickColor, defaultActiveTickColor
        )
        longTickColor = typedArray.getColor(
            R.styleable.VolumeSeekbar_longTickColor, defaultLongTickColor
        )
        shortTickColor = typedArray.getColor(
            R.styleable.VolumeSeekbar_shortTickColor, defaultShortTickColor
        )
        // Without the attribute, the value text uses the same primary color as the active ticks.
        valueTextColor = typedArray.getColor(
            R.styleable.VolumeSeekbar_valueTextColor, defaultActiveTickColor
        )
        labelColor = typedArray.getColor(
            R.styleable.VolumeSeekbar_tickLabelColor, defaultLabelColor
        )
        typedArray.recycle()

        // 预计算刻度位置
        updateScalePositions()
    }

    // 计算刻度位置

    private fun updateScalePositions() {
        // With 0.5 to 2.0 and step 0.1 this gives 15 steps and 16 ticks; with a range of 1.0 and
        // step 0.3 it gives 3 steps, so the ticks fall at +0, +0.3, +0.6 and then exactly at
        // maxValue, leaving a 0.4 last gap.
        scalePositions = mutableListOf<ScalePosition>().apply {
            val steps = ((maxValue - minValue) / stepSize).roundToInt()
            for (i in 0..steps) {
                val value = if (i == steps) maxValue else {
                    (minValue + i * stepSize).coerceIn(minValue, maxValue)
                }
                // minValue, maxValue and the steps are already initialised when init calls this,
                // because their declarations come earlier.
                val aligned = isTickAligned(value)
                val ratio = (value - minValue) / (maxValue - minValue)
                // Labels are fixed when the list is built, so a later valueFormatter change
                // reaches the tick labels only after a range or step property changes; the value
                // text picks it up on the next draw.
                val label = formatValue(value)  // 使用格式化函数
                add(ScalePosition(value, ratio, aligned, label))
            }
        }
    }

    // 格式化数值

    private fun formatValue(value: Float): String {
        // 优先使用用户自定义格式化
        valueFormatter?.let { formatter ->
            return formatter(value) ?: String.format("%.1fx", value)
        }
        // With no formatter, 1.5 becomes "1.5x"; String.format uses the default locale, so the
        // decimal separator may differ.
        return String.format("%.1fx", value)
    }

    /**
     * The endpoints are always long; otherwise a value is long when its offset from minValue is
     * within 0.01 of a multiple of tickStepSize, e.g. 1.0 gives 1.0 (long) and 1.2 gives 1.4
     * (short).
     */
    private fun isTickAligned(value: Float): Boolean {
        // 始终显示起点和终点刻度
        if (abs(value - minValue) < 0.001f || abs(value - maxValue) < 0.001f) {
            return true
        }
        val ticks = (value - minValue) / tickStepSize
        return abs(ticks - ticks.roundToInt()) < 0.01f
    }

    /**
     * Drawing order: all ticks with their labels, then the active overlay, then the thumb, then
     * the value text, then the paints are reset.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        // 使用paddingLeft和paddingRight计算可用宽度

        val startX = (paddingLeft + horizontalPadding).toInt()
        // Both ends are truncated to whole pixels, and tick x positions interpolate between them.
        val endX = width - (paddingRight + horizontalPadding).toInt()

        // 调整垂直居中计算
        val centerY = height - verticalPadding - labelTextSize.toInt()
        // Center line for the ticks and the thumb: below it sit half a long tick, the label gap
        // and the label text, above the bottom vertical padding.
        val baseY = centerY - tickLabelGap - longTickHeight / 2f


        // 绘制刻度线和文字
        scalePositions.forEach { pos ->
            val x = startX + (endX - startX) * pos.ratio
            // Long ticks are drawn wider and taller than short ones.
            val lineWidth = if (pos.isLongLine) shortTickWidth else tickWidth
            val lineHeight = if (pos.isLongLine) longTickHeight else shortTickHeight

            // 绘制圆角刻度线
            tickPaint.style = Paint.Style.FILL

            tickPaint.color =
                if (pos.isLongLine) longTickColor else shortTickColor

            // A corner radius of half the width rounds both ends of each tick.
            canvas.drawRoundRect(
                RectF(
                    x - lineWidth / 2,
                    baseY - lineHeight / 2,
                    x + lineWidth / 2,
                    baseY + lineHeight / 2
                ),
                lineWidth / 2,
                lineWidth / 2,
                tickPaint
            )
            tickPaint.style = Paint.Style.STROKE

            // Only long ticks get labels; subtracting textBounds.top, which is negative, puts the
            // top of the text tickLabelGap below the long tick's bottom.
            if (pos.isLongLine) {
                labelPaint.color = labelColor
                labelPaint.getTextBounds(pos.label, 0, pos.label.length, textBounds)
                canvas.drawText(
                    pos.label, x, baseY + longTickHeight / 2f + tickLabelGap - textBounds.top, labelPaint
                )
            }
        }

        // 绘制已激活的刻度
        if (showActiveProgress) {
            // Repaints every tick at or below the current value in activeColor with the same
            // geometry; the labels are not redrawn.
            scalePositions.forEach { pos ->
                if (pos.value <= value) {
                    val x = startX + (endX - startX) * pos.ratio
                    val lineHeight = if (pos.isLongLine) longTickHeight else shortTickHeight
                    val lineWidth = if (pos.isLongLine) shortTickWidth else tickWidth
                    // 使用圆角绘制
                    tickPaint.style = Paint.Style.FILL
                    tickPaint.color =
                        activeColor
                    canvas.drawRoundRect(
                        RectF(
                            x - lineWidth / 2,
                            baseY - lineHeight / 2,
                            x + lineWidth / 2,
                            baseY + lineHeight / 2
                        ),
                        lineWidth / 2,
                        lineWidth / 2,
                        tickPaint
                    )
                    tickPaint.style = Paint.Style.STROKE
                }
            }
        }

        // 绘制滑块位置
        val thumbX = startX + (endX - startX) * ((value - minValue) / (maxValue - minValue))
        // The thumb is centered at the value's ratio on the tick center line; a drawable gets
        // square bounds of thumbSize, and without one a filled activeColor circle is drawn.
        thumbDrawable?.let { drawable ->
            val radius = (thumbSize / 2f).toInt().toFloat()
            drawable.setBounds(
                (thumbX - radius).toInt(),
                (baseY - radius).toInt(),
                (thumbX + radius).toInt(),
                (baseY + radius).toInt()
            )
            drawable.draw(canvas)
        } ?: run {
            // 使用activeColor作为thumb颜色
            tickPaint.color = activeColor
            tickPaint.style = Paint.Style.FILL
            canvas.drawCircle(thumbX, baseY, thumbSize / 2f, tickPaint)
        }


        // 使用自定义格式化绘制数值
        val valueText = formatValue(value)  // 使用格式化函数
        // Follows the thumb horizontally; subtracting textBounds.bottom places the bottom of the
        // text labelSpacing above the top of the long ticks.
        labelPaint.color = valueTextColor
        labelPaint.textSize = valueTextSize
        labelPaint.typeface = Typeface.DEFAULT_BOLD
        labelPaint.getTextBounds(valueText, 0, valueText.length, textBounds)
        canvas.drawText(
            valueText, thumbX, baseY - longTickHeight / 2f - labelSpacing - textBounds.bottom, labelPaint
        )

        // 重置画笔属性

        tickPaint.style = Paint.Style.STROKE
        // Needed because labelPaint is shared, and the next frame draws the tick labels before the
        // value text.
        labelPaint.color = labelColor // 恢复刻度文字颜色
        labelPaint.textSize = labelTextSize
        labelPaint.typeface = Typeface.DEFAULT

    }

    /**
     * Width is whatever super measured; only the height is computed here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredWidth = measuredWidth

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var desiredHeight = MeasureSpec.getSize(heightMeasureSpec) // 获取默认建议高度

        // 计算组件实际需要的高度

        val calculatedHeight = (verticalPadding * 2 + // 上下边距
                valueTextSize.toInt() + labelSpacing + longTickHeight + tickLabelGap + labelTextSize.toInt() +
                // 文字高度
                paddingTop + paddingBottom).toInt() // 其他空间

        // EXACTLY keeps the given size, AT_MOST takes the smaller of the computed and allowed
        // heights, and UNSPECIFIED uses the computed height.
        desiredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> desiredHeight // 精确值模式使用建议值
            MeasureSpec.AT_MOST -> {
                // 取计算高度不超过约束高度
                min(calculatedHeight, desiredHeight)
            }
            else -> calculatedHeight // 未指定模式使用计算高度
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar consumes no touches, so they reach the parent instead.
        if (!isEnabled) return false

        when (event.action) {
            // Returning true here is what delivers the later MOVE and UP events; DOWN itself does
            // not move the thumb, so a tap without dragging leaves the value unchanged.
            MotionEvent.ACTION_DOWN -> {
                // 触发按压事件
                onSeekBarChangeListener?.onTouchDown()
                return true
            }

            MotionEvent.ACTION_UP -> {
                // 触发松开事件
                onSeekBarChangeListener?.onTouchUp()
                // Lets click and accessibility handling run once the touch is released.
                performClick()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // Reports cancel as a release, so the listener gets a matching up for each down.
                onSeekBarChangeListener?.onTouchUp()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 使用内边距计算触摸区域
                val startX = (paddingLeft + horizontalPadding).toInt().toFloat()
                val endX = (width - (paddingRight + horizontalPadding).toInt()).toFloat()
                // Uses the same padded edges as onDraw, so a touch lines up with the drawn ticks.
                val totalWidth = endX - startX

                // 计算当前触摸位置在可用区域内的比例
                val touchXInPadding = (event.x - startX).coerceIn(0f, totalWidth)
                // For example, with startX 20, endX 320 and a touch at x 200, the ratio is 0.6;
                // over 0.5 to 2.0 that gives 1.4, or 9 steps.
                val ratioInPadding = touchXInPadding / totalWidth

                val targetValue = minValue + (maxValue - minValue) * ratioInPadding
                val newValue = (minValue + ((targetValue - minValue) / stepSize).roundToInt() * stepSize)
                    .coerceIn(minValue, maxValue)

                // Acts only when the snapped value actually changes, so the listener and the
                // haptic feedback fire once per step crossed rather than on every move event.
                if (abs(value - newValue) > 0.001f) {
                    value = newValue
                    // 震动反馈
                    if (enableTickVibration && isTickAligned(newValue)) {
                        // The buzz comes only on long-tick values, which include both endpoints.
                        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                    // 进度变化回调
                    onSeekBarChangeListener?.onValueChanged()
                    invalidate()
                }
                return true
            }
        }
        // Any other action falls back to View handling.
        return super.onTouchEvent(event)
    }
}
