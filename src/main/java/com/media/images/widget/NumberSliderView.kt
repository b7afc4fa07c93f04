/*
 * A horizontal row that keeps an EditText, a unit label and a Material Slider in step. The range,
 * start value, unit and step come from XML attributes or from property setters, and each setter
 * writes straight to the child views. Moving the slider rewrites the text, and typing moves the
 * slider through snapToStep. The updatingFromText flag stops the slider listener from overwriting
 * text the user is typing.
 */
package com.media.images.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.media.images.R
import kotlin.jvm.JvmOverloads
import androidx.core.math.MathUtils
import com.lorretec.utils.UiUtil

class NumberSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val editText: EditText
    val unitText: TextView
    val slider: Slider

    var min: Int = 1
        set(value) {
            field = value
            slider.valueFrom = value.toFloat()
        }

    var max: Int = 100
        set(value) {
            field = value
            slider.valueTo = value.toFloat()
        }

    var defaultValue: Int = 100
        set(value) {
            field = value
            slider.value = value.toFloat()
            editText.setText(value.toString())
        }

    var unit: String = "%"
        set(value) {
            field = value
            unitText.text = value
        }

    var stepSize: Float = 0f
        set(value) {
            field = value
            slider.stepSize = value
        }

    /**
     * The getter truncates the slider's float. The setter clamps to min..max before snapping, then
     * writes both the slider and the text.
     */
    var value: Int
        get() = this.slider.value.toInt()
        set(value) {
            val current = snapToStep(MathUtils.clamp(value, min, max))
            this.slider.value = current
            this.editText.setText(current.toInt().toString())
        }

    /**
     * True only while afterTextChanged is moving the slider, so the slider listener leaves the
     * edited text alone.
     */
    private var updatingFromText = false

    /**
     * Returns v unchanged when no step is set. Otherwise it rounds to the nearest multiple of
     * stepSize counted from min, then clamps into range. For example, with min 1, step 5 and v 13:
     * 12/5 = 2.4, which rounds to 2 steps and gives 11.
     */
    private fun snapToStep(v: Int): Float {
        if (stepSize <= 0f) return v.toFloat()
        val steps = Math.round((v - min) / stepSize)
        return MathUtils.clamp(min + steps * stepSize, min.toFloat(), max.toFloat())
    }

    init {
        orientation = HORIZONTAL // 设置为水平方向
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = UiUtil.dpToPx(context, 48f)
        
        // 加载布局
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_number_slider, this, true)
        
        // 获取视图引用
        editText = findViewById(R.id.edit)
        unitText = findViewById(R.id.unitText)
        slider = findViewById(R.id.seekBar)

        // 处理自定义属性
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.NumberSliderView)
            // min and max are applied before defaultValue, so the slider's range is in place when
            // its value is set.
            min = a.getInt(R.styleable.NumberSliderView_ns_min, 1)
            max = a.getInt(R.styleable.NumberSliderView_ns_max, 100)
            defaultValue = a.getInt(R.styleable.NumberSliderView_ns_defaultValue, 100)
            unit = a.getString(R.styleable.NumberSliderView_ns_unit) ?: "%"
            stepSize = a.getFloat(R.styleable.NumberSliderView_ns_stepSize, 0f)
            a.recycle()
        }

        // 设置监听器
        slider.addOnChangeListener { _, value, _ ->
            val valueString = value.toInt().toString()
            // Skipping identical text avoids a setText that would fire afterTextChanged again and
            // move the cursor.
            if (!updatingFromText && editText.text.toString() != valueString) {
                editText.setText(valueString)
                editText.setSelection(valueString.length)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sync the slider with the typed number and cap the input at max
                val value = s.toString().toIntOrNull() ?: min
                if (slider.value.toInt() != value) {
                    updatingFromText = true
                    slider.value = snapToStep(MathUtils.clamp(value, min, max))
                    updatingFromText = false
                }
                // Only values above max are rewritten in the field. Values below min move the
                // slider to min but stay as typed.
                if (value > max) {
                    editText.setText(max.toString())
                    editText.setSelection(editText.text.length)
                }
            }
        })
    }
}
