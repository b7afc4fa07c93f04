/*
 * Provides a vertical panel for editing a three-stop gradient: a horizontal row of eight angle
 * choices above start, middle and end color pickers. Picker callbacks first update the matching
 * stored ColorItem and then forward the event to OnGradientColorChangeListener, tagged with its
 * GradientColorPosition. A direction click only tells OnGradientParamsChangeListener that the
 * angle changed. The owner pushes state in through setColorsAndAngle or setColorAt, which update
 * the pickers without notifying them. It reads the state back through getGradientAngle and
 * getGradientColors.
 */
package com.garvelia.common.addtext.stroke

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.common.color.GradientColors
import com.garvelia.common.color.GradientDirection
import com.garvelia.databinding.ViewGradientColorActionBinding
import com.garvelia.gif.feature.gifmaker.actions.help.OnColorPickLayoutListener

class GradientColorActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnGradientParamsChangeListener {
        fun onAngleChanged()
    }

    interface OnGradientColorChangeListener {
        fun onPickerClosed()
        fun onPickerShown(position: GradientColorPosition, pickerView: ColorPickerLayout)
        fun onPickerHidden(position: GradientColorPosition, pickerView: ColorPickerLayout)
        fun onPickerDismissed(position: GradientColorPosition, pickerView: ColorPickerLayout)
        fun onPickerSelected(position: GradientColorPosition, pickerView: ColorPickerLayout)
        fun onColorChanged(position: GradientColorPosition, color: Int, source: ColorSource)
    }

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private val binding: ViewGradientColorActionBinding =
        ViewGradientColorActionBinding.inflate(LayoutInflater.from(context), this)
     /**
      * This is assigned in init, before it is attached to the RecyclerView.
      */
     private val directionAdapter: GradientDirectionAdapter
    /**
     * All three stops start as ColorItem.createNone() until the owner or a picker callback
     * replaces them.
     */
    private var startColor = ColorItem.createNone()
    private var middleColor = ColorItem.createNone()
    private var endColor = ColorItem.createNone()
    private var paramsChangeListener: OnGradientParamsChangeListener? = null
    private var colorChangeListener: OnGradientColorChangeListener? = null

    init {
        orientation = VERTICAL

     

        // Setup direction recycler view
        val directions = listOf(0, 45, 90, 135, 180, 225, 270, 315).map { GradientDirection(it) }

        // A click only calls onAngleChanged on the params listener, which receives no arguments.
        directionAdapter = GradientDirectionAdapter(ArrayList(directions)) {direction: GradientDirection, notify: Boolean ->
            paramsChangeListener?.onAngleChanged()
        }
        // These are converted from dp to pixels once, here, and captured by the item decoration
        // below.
        val itemSpace = UiUtil.dpToPx(context, 4f).toInt()
        val itemPadding = UiUtil.dpToPx(context, 16f).toInt()
        with(binding.recyclerViewDirections) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // itemCount here is the index of the last item, not the number of items.
                    val itemCount = state.itemCount - 1
                    val position = parent.getChildAdapterPosition(view)
                    // The first item gets extra left inset and the last gets extra right inset,
                    // framing the row. With itemSpace = 4dp and itemPadding = 16dp, the outer
                    // edges get 24dp and neighbouring items sit 8dp apart. If there is a single
                    // item, only this first branch applies.
                    if (position == 0) {
                        outRect.left = itemSpace * 2 + itemPadding
                        outRect.right = itemSpace
                    } else if (position == itemCount) {
                        outRect.left = itemSpace
                        outRect.right = itemSpace * 2 + itemPadding
                    } else {
                        outRect.left = itemSpace
                        outRect.right = itemSpace
                    }
                }
            })
            // The adapter is set after the decoration is added.
            adapter = directionAdapter

        }

        // Setup color pickers
        binding.textColorStart.listener = (object : OnColorPickLayoutListener {
            // The color is stored before the listener is notified, so getGradientColors called
            // from inside onColorChanged already includes it.
            override fun onColorPicked(color: Int, source: ColorSource) {
                startColor = ColorItem(color, source)
                colorChangeListener?.onColorChanged(GradientColorPosition.START, color, source)
            }

            // Each picker event maps to one listener call tagged START: history goes to
            // onPickerShown, palette to onPickerDismissed, material to onPickerHidden, and apply
            // to onPickerSelected.
            override fun onHistoryPick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerShown(GradientColorPosition.START, pickerView)
            }

            override fun onPalettePick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerDismissed(GradientColorPosition.START, pickerView)
            }
            override fun onMaterialPick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerHidden(GradientColorPosition.START, pickerView)
            }
            override fun onApply(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerSelected(GradientColorPosition.START, pickerView)
            }

            // Cancel is forwarded with no position, so the listener cannot tell which of the three
            // pickers closed.
            override fun onCancel() {
                colorChangeListener?.onPickerClosed()
            }
            
        })
        // The middle stop uses the same mapping as the start picker, tagged MIDDLE.
        binding.textColorMiddle.listener = (object : OnColorPickLayoutListener {
            override fun onColorPicked(color: Int, source: ColorSource) {
                middleColor = ColorItem(color, source)
                colorChangeListener?.onColorChanged(GradientColorPosition.MIDDLE, color, source)
            }

            override fun onHistoryPick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerShown(GradientColorPosition.MIDDLE, pickerView)
            }
            override fun onPalettePick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerDismissed(GradientColorPosition.MIDDLE, pickerView)
            }
            override fun onMaterialPick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerHidden(GradientColorPosition.MIDDLE, pickerView)
            }
            override fun onApply(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerSelected(GradientColorPosition.MIDDLE, pickerView)
            }

            override fun onCancel() {
                colorChangeListener?.onPickerClosed()
            }
        })
        // The end stop uses the same mapping, tagged END.
        binding.textColorEnd.listener = (object : OnColorPickLayoutListener {
            override fun onColorPicked(color: Int, source: ColorSource) {
                endColor = ColorItem(color, source)
                colorChangeListener?.onColorChanged(GradientColorPosition.END, color, source)
            }

            override fun onHistoryPick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerShown(GradientColorPosition.END, pickerView)
            }
            override fun onPalettePick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerDismissed(GradientColorPosition.END, pickerView)
            }
            override fun onMaterialPick(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerHidden(GradientColorPosition.END, pickerView)
            }
            override fun onApply(pickerView: ColorPickerLayout) {
                colorChangeListener?.onPickerSelected(GradientColorPosition.END, pickerView)
            }

            override fun onCancel() {
                colorChangeListener?.onPickerClosed()
            }
           
        })
    }

    /**
     * Returns whatever angle the adapter currently holds, which setColorsAndAngle sets.
     */
    fun getGradientAngle(): Int = directionAdapter.selectedAngle

    /**
     * Restores the whole panel from saved state. setSelectedWithoutNotify keeps this from
     * triggering onColorChanged on the listener.
     */
    fun setColorsAndAngle(start: ColorItem, middle: ColorItem, end: ColorItem, angle: Int) {
        startColor = start
        middleColor = middle
        endColor = end
        directionAdapter.selectedAngle = angle
        // A full rebind is needed so that each item re-checks its angle against the new
        // selectedAngle. An angle outside the eight choices leaves no item selected.
        directionAdapter.notifyDataSetChanged()

        binding.textColorStart.setSelectedWithoutNotify(startColor)
        binding.textColorMiddle.setSelectedWithoutNotify(middleColor)
        binding.textColorEnd.setSelectedWithoutNotify(endColor)
    }

    /**
     * Updates a single stop from outside, for example after an external picker, without notifying
     * any listener.
     */
    fun setColorAt(position: GradientColorPosition, color: Int, source: ColorSource) {
        val colorItem = ColorItem(color, source)
        when(position) {
            GradientColorPosition.START -> {
                startColor = colorItem
                binding.textColorStart.setSelectedWithoutNotify(startColor)
            }
            GradientColorPosition.MIDDLE -> {
                middleColor = colorItem
                binding.textColorMiddle.setSelectedWithoutNotify(middleColor)
            }
            GradientColorPosition.END -> {
                endColor = colorItem
                binding.textColorEnd.setSelectedWithoutNotify(endColor)
            }
        }
    }

    /**
     * Builds the gradient from the raw color ints of the three stored stops.
     */
    fun getGradientColors(): GradientColors = GradientColors(startColor.color, middleColor.color, endColor.color)

    /**
     * Passing null stops color and picker events from being forwarded.
     */
    fun setOnGradientColorChangeListener(listener: OnGradientColorChangeListener?) {
        colorChangeListener = listener
    }

    /**
     * Passing null stops angle-change notifications.
     */
    fun setOnGradientParamsChangeListener(listener: OnGradientParamsChangeListener?) {
        paramsChangeListener = listener
    }

}
