/*
 * Hosts a row of equal-width buttons inside a rounded card and keeps a single selection. Colors,
 * radius, text size and height come from XML attributes or built-in defaults and are fixed at
 * construction. setSegments rebuilds every button, rounds only the outer corners and resets the
 * selection. A tap calls setSelectedPosition, which restyles the old and new buttons and then
 * calls the listener. The listener gets no arguments, so it reads selectedPosition.
 */
package com.garvelia.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.garvelia.R

class SegmentGroup @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  val buttonContainer: LinearLayout
  private val buttons = ArrayList<MaterialButton>()
  /**
   * -1 means nothing is selected. It changes only through setSelectedPosition and the reset in
   * setSegments.
   */
  var selectedPosition = -1
    private set

  private var selectedBackgroundColor: Int
  private var unselectedBackgroundColor: Int
  private var selectedTextColor: Int
  private var unselectedTextColor: Int
  private var cornerRadius: Float
  private var textSize: Float
  private var segmentHeight: Int

  private var itemSelectedListener: OnItemSelectedListener? = null

  init {
    // Defaults
    selectedBackgroundColor = context.getColor(R.color.segment_selected_bg)
    // Transparent, so the card's bgColor shows behind unselected buttons.
    unselectedBackgroundColor = android.graphics.Color.TRANSPARENT
    selectedTextColor = context.getColor(R.color.segment_selected_text)
    unselectedTextColor = context.getColor(R.color.segment_unselected_text)
    var bgColor = context.getColor(R.color.segment_unselected_bg)
    // Converts dp to px and truncates to a whole pixel; 8 dp at density 2.75 gives 22.0.
    cornerRadius = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
    ).toInt().toFloat()
    textSize = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
    ).toInt().toFloat()
    segmentHeight = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics
    ).toInt()

    // Read attributes
    if (attrs != null) {
      val a = context.obtainStyledAttributes(
        attrs,
        R.styleable.SegmentGroup
      )
      selectedBackgroundColor =
        a.getColor(R.styleable.SegmentGroup_selectedBackgroundColor, selectedBackgroundColor)
      unselectedBackgroundColor =
        a.getColor(R.styleable.SegmentGroup_unselectedBackgroundColor, unselectedBackgroundColor)
      selectedTextColor =
        a.getColor(R.styleable.SegmentGroup_selectedTextColor, selectedTextColor)
      unselectedTextColor =
        a.getColor(R.styleable.SegmentGroup_unselectedTextColor, unselectedTextColor)
      bgColor = a.getColor(
        R.styleable.SegmentGroup_bgBackgroundColor, bgColor
      )
      // Values from attributes are used as given, without truncation.
      cornerRadius = a.getDimension(R.styleable.SegmentGroup_cornerRadius, cornerRadius)
      textSize = a.getDimension(R.styleable.SegmentGroup_textSize, textSize)
      segmentHeight =
        a.getDimensionPixelSize(R.styleable.SegmentGroup_segmentHeight, segmentHeight)
      a.recycle()
    }

    // Card styling
    radius = cornerRadius
    cardElevation = 0f
    preventCornerOverlap = false
    setCardBackgroundColor(bgColor)

    val view = LayoutInflater.from(context).inflate(R.layout.view_segment_group, this, true)
    buttonContainer = view.findViewById(R.id.buttonContainer)
    // Clears any children the layout brings, so buttons only ever come from setSegments.
    buttonContainer.removeAllViews()
  }

  fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
    itemSelectedListener = listener
  }

  /**
   * Replaces all earlier buttons and resets the selection without calling the listener. An empty
   * list leaves no buttons and -1.
   */
  fun setSegments(items: List<CharSequence>) {
    buttons.clear()
    buttonContainer.removeAllViews()
    selectedPosition = -1
    for ((index, text) in items.withIndex()) {
      // 2130903179: default style attribute of the segment buttons
      val button = MaterialButton(context, null, 2130903179).apply {
        this.text = text
        layoutParams = LinearLayout.LayoutParams(0, segmentHeight, 1f)
        // The field holds px, and this setter takes sp, so the value is divided back. 38 px at
        // scaledDensity 2.75 is 13.8, which truncates to 13.
        textSize = (this@SegmentGroup.textSize.toInt() / this@SegmentGroup.resources.displayMetrics.scaledDensity).toInt().toFloat()
        isCheckable = false
        insetTop = 0
        insetBottom = 0
        minHeight = 0
        minWidth = 0
        minimumHeight = 0
        minimumWidth = 0
        setPadding(0, 0, 0, 0)
        gravity = Gravity.CENTER
        rippleColor = ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        strokeWidth = 0
        setTextColor(unselectedTextColor)
        setBackgroundColor(unselectedBackgroundColor)
        val position = index
        // Each lambda captures its own index, so every button selects its own segment.
        setOnClickListener {
          setSelectedPosition(position)
        }
      }
      buttons.add(button)
      buttonContainer.addView(button)

      // Update corner radii for all buttons
      for ((i, btn) in buttons.withIndex()) {
        val isFirst = i == 0
        val isLast = i == buttons.size - 1
        val tl = if (isFirst) cornerRadius else 0f
        val tr = if (isLast) cornerRadius else 0f
        val br = if (isLast) cornerRadius else 0f
        val bl = if (isFirst) cornerRadius else 0f
        btn.shapeAppearanceModel = btn.shapeAppearanceModel.toBuilder()
          .setTopLeftCornerSize(tl).setTopRightCornerSize(tr).setBottomRightCornerSize(br).setBottomLeftCornerSize(bl).build()
      }

      // Select first if only one
      if (buttons.size == 1) {
        setSelectedPosition(0, false)
      }
    }
  }

  /**
   * Out-of-range positions and the current position are ignored, so the listener fires only on a
   * real change.
   */
  fun setSelectedPosition(position: Int, notifyListener: Boolean = true) {
    if (position < 0 || position >= buttons.size) return
    if (position == selectedPosition) return

    val oldPos = selectedPosition
    selectedPosition = position

    // Skips restyling when oldPos is -1.
    if (oldPos >= 0 && oldPos < buttons.size) {
      updateButtonStyle(oldPos, false)
    }
    updateButtonStyle(position, true)
    if (notifyListener) itemSelectedListener?.onItemSelected()
  }

  private fun updateButtonStyle(position: Int, selected: Boolean) {
    val button = buttons[position]
    if (selected) {
      button.setTextColor(selectedTextColor)
      button.setBackgroundColor(selectedBackgroundColor)
    } else {
      button.setTextColor(unselectedTextColor)
      button.setBackgroundColor(unselectedBackgroundColor)
    }
  }

  interface OnItemSelectedListener {
    fun onItemSelected()
  }
}
