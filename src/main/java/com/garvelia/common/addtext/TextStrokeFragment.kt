/*
 * Edits the four text stroke slots of `AddTextBridge.currentProperties`: width, opacity, a solid
 * colour and three gradient stops. `bindStrokeLayout` loads one slot into the shared
 * `TextStrokeActionLayout` while its listeners are detached, then attaches fresh ones. Colour
 * choices arrive from the picker views or from the activity through `onColorReceived`, which
 * routes them to a per-slot `ColorPickCoordinator`. Every change is written to the slot named by
 * `selectedIndex`, and the stop named by `gradientPosition`, before `commitAddText`. `setupViews`
 * must run first, since it creates the coordinators and initialises the layout that the other
 * methods use.
 */
package com.garvelia.common.addtext

import android.view.View
import android.widget.RadioGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.garvelia.R
import com.garvelia.common.addtext.model.TextStroke
import com.garvelia.common.addtext.stroke.GradientColorActionView
import com.garvelia.common.addtext.stroke.GradientColorPosition
import com.garvelia.common.addtext.stroke.TextStrokeActionLayout
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.databinding.LayoutTextStrokeActionBinding
import com.garvelia.gif.feature.GifMakerManager
import com.garvelia.gif.feature.gifmaker.actions.help.ColorPickCoordinator
import com.garvelia.gif.feature.gifmaker.actions.help.MaterialDesignClickHelper
import com.garvelia.gif.feature.gifmaker.actions.help.OnColorPickLayoutListener
import com.garvelia.gif.feature.gifmaker.actions.help.PaletteClickHelper
import com.garvelia.gif.feature.gifmaker.actions.help.ReceiveColorFromActivity
import com.garvelia.gif.utils.SliderChecker
import kotlin.math.roundToInt
import unnamed.StrokeSliderListener
import unnamed.StyleRadioListener
import unnamed.TextStrokeCheckListener

class TextStrokeFragment : BaseTextPropertiesFragment(), ReceiveColorFromActivity {

    lateinit var rgStroke: RadioGroup

    lateinit var layoutStroke: TextStrokeActionLayout

    // Request codes of the four stroke color pickers
    val pickerIds = intArrayOf(6401, 6402, 6403, 6404)

    /**
     * Slot being edited, 0 to 3. This class only reads it; for any other value `getStrokeByType`
     * returns null and colour edits are dropped.
     */
    var selectedIndex: Int = 0

    /**
     * Gradient stop last touched in the gradient view; a colour coming back through a coordinator
     * callback goes to this stop.
     */
    var gradientPosition: GradientColorPosition = GradientColorPosition.START

    /**
     * One coordinator per slot, in the same order as `pickerIds`; entries stay null until
     * `setupViews` fills them.
     */
    val coordinators = arrayOfNulls<ColorPickCoordinator>(4)

    /**
     * Maps slots 0..3 to `textStroke1`..`textStroke4`; yields null when there are no current
     * properties or the type is out of range, which every caller treats as nothing to do.
     */
    fun getStrokeByType(type: Int): TextStroke? {
        return when (type) {
            0 -> AddTextBridge.currentProperties?.textStroke1
            1 -> AddTextBridge.currentProperties?.textStroke2
            2 -> AddTextBridge.currentProperties?.textStroke3
            3 -> AddTextBridge.currentProperties?.textStroke4
            else -> null
        }
    }

    override fun getLayoutResId(): Int = R.layout.layout_text_properties_stroke
    /**
     * Coordinators are built before the first bind because the picker listeners look them up; slot
     * 0 is bound to match the initial `selectedIndex` of 0.
     */
    override fun setupViews(view: View) {
        layoutStroke = view.findViewById(R.id.stroke_action_layout)
        rgStroke = view.findViewById(R.id.stroke_custom_radio_button_group)

        // Initialize all 4 coordinators
        pickerIds.forEachIndexed { index, id ->
            // Results for a picker of another slot are ignored. With the gradient toggle on, the
            // colour goes to the current gradient stop, otherwise to the solid stroke colour.
            coordinators[index] = ColorPickCoordinator(requireActivity(), id) { color, source ->
                if (selectedIndex == index) {
                    if (layoutStroke.binding.gradientToggle.isChecked) {
                        onGradientColorPicked(gradientPosition, color, source)
                    } else {
                        onSolidColorPicked(color, source)
                    }
                }
            }
        }

        rgStroke.setOnCheckedChangeListener(StyleRadioListener(0, this))

        bindStrokeLayout(0)
        rgStroke.check(R.id.stroke_custom_radio_button_1)
    }

    /**
     * Can be called before `setupViews`; the `isInitialized` check skips rebinding until the
     * layout exists.
     */
    override fun onTextPropertiesChanged() {
        if (::layoutStroke.isInitialized) {
            bindStrokeLayout(selectedIndex)
        }
    }


    /**
     * Returns without touching the layout when the slot is null; otherwise it replaces the
     * layout's listeners with new objects tied to this slot.
     */
    fun bindStrokeLayout(index: Int) {
        val stroke = getStrokeByType(index) ?: return
        val colorPickListener = object : OnColorPickLayoutListener {
            override fun onPalettePick(layout: ColorPickerLayout) {
                getSelectedCoordinator()?.let { coordinator ->
                    PaletteClickHelper.showColorDialog(
                        layout = layout,
                        activity = coordinator.activity
                    )
                }
            }

            override fun onMaterialPick(layout: ColorPickerLayout) {
                getSelectedCoordinator()?.let { coordinator ->
                    MaterialDesignClickHelper.showMaterialPicker(
                        layout = layout,
                        context = coordinator.activity
                    )
                }
            }

            override fun onHistoryPick(layout: com.garvelia.common.color.ColorPickerLayout) {
                getSelectedCoordinator()?.let { coordinator ->
                    coordinator.pickHistoryColor(layout)
                }
            }

            override fun onApply(layout: com.garvelia.common.color.ColorPickerLayout) {
                getSelectedCoordinator()?.let {
                    // Passes the selected slot's request code, e.g. 6402 when slot 1 is selected.
                    AddTextBridge.setActiveTab(it.requestCode)
                }
            }

            override fun onCancel() {
                getSelectedCoordinator()?.let {
                    AddTextBridge.dismissEditing()
                }
            }

            override fun onColorPicked(color: Int, source: ColorSource) {
                onSolidColorPicked(color, source)
            }
        }
        val gradientListener = object : GradientColorActionView.OnGradientColorChangeListener {
            override fun onPickerShown(
                position: GradientColorPosition,
                layout: ColorPickerLayout
            ) {
                // The stop is recorded before the picker opens, so a colour returned later through
                // the coordinator lands on this stop.
                gradientPosition = position
                getSelectedCoordinator()?.pickHistoryColor(layout)
            }

            override fun onPickerHidden(
                position: GradientColorPosition,
                layout: ColorPickerLayout
            ) {
                gradientPosition = position
                getSelectedCoordinator()?.let { coordinator ->
                    MaterialDesignClickHelper.showMaterialPicker(
                        layout = layout,
                        context = coordinator.activity
                    )
                }
            }

            override fun onPickerDismissed(
                position: GradientColorPosition,
                layout: ColorPickerLayout
            ) {
                gradientPosition = position
                getSelectedCoordinator()?.let { coordinator ->
                    PaletteClickHelper.showColorDialog(
                        layout,
                        activity = coordinator.activity
                    )
                }
            }

            override fun onPickerSelected(
                position: GradientColorPosition,
                layout: ColorPickerLayout
            ) {
                gradientPosition = position
                getSelectedCoordinator()?.let {
                    AddTextBridge.setActiveTab(it.requestCode)
                }
            }

            override fun onPickerClosed() {
                getSelectedCoordinator()?.let {
                    AddTextBridge.dismissEditing()
                }
            }

            override fun onColorChanged(
                position: GradientColorPosition,
                color: Int,
                source: ColorSource
            ) {
                onGradientColorPicked(position, color, source)
            }

        }
        // The layout writes its values into the stroke selected when it applies them, not the one
        // it was bound for.
        layoutStroke.bindingListener = object : TextStrokeActionLayout.OnStrokeParamsChangeListener {
            override val fragment: TextStrokeFragment = this@TextStrokeFragment
        }
        val binding: LayoutTextStrokeActionBinding = layoutStroke.binding
        val widthSlider: Slider = binding.seekSize
        val gradientView: GradientColorActionView = binding.gradientColorPicker
        val gradientSwitch: MaterialSwitch = binding.gradientToggle
        val transparencySlider: Slider = binding.seekOpacity
        // Listeners are detached while the stored values are applied
        widthSlider.clearOnChangeListeners()
        transparencySlider.clearOnChangeListeners()
        // Width is clamped to 0..100 and rounded before snapping, e.g. 37.6 becomes 38 and -5
        // becomes 0.
        SliderChecker.snapToStep(widthSlider, stroke.width.coerceIn(0f, 100f).roundToInt().toFloat())
        // The label is read back from the slider, so it shows the snapped value rather than the
        // stored one.
        binding.tvSizeLabel.text = widthSlider.value.toInt().toString()
        // Opacity is an Int already, so it is only clamped to 0..100.
        SliderChecker.snapToStep(transparencySlider, stroke.transparent.coerceIn(0, 100).toFloat())
        binding.tvOpacityLabel.text = transparencySlider.value.toInt().toString()
        // The switch listener is removed so that setting the stored state does not trigger
        // `TextStrokeCheckListener`; it is reattached right after.
        gradientSwitch.setOnCheckedChangeListener(null)
        gradientSwitch.isChecked = stroke.gradient
        gradientSwitch.setOnCheckedChangeListener(TextStrokeCheckListener(layoutStroke, 1))
        layoutStroke.defaultColor = stroke.color
        gradientView.setColorsAndAngle(
            stroke.startColor,
            stroke.middleColor,
            stroke.endColor,
            stroke.angleInDegrees
        )
        gradientView.setOnGradientColorChangeListener(gradientListener)
        // The layout's mode follows the slot's stored gradient flag, the same value the switch was
        // just set to.
        layoutStroke.setGradientMode(stroke.gradient)
        binding.picker.listener = colorPickListener
        // Slider listeners are attached only after all stored values are set, so the programmatic
        // updates above do not fire them; 0 goes to the width slider and 1 to the opacity slider.
        widthSlider.addOnChangeListener(StrokeSliderListener(layoutStroke, 0))
        transparencySlider.addOnChangeListener(StrokeSliderListener(layoutStroke, 1))
        layoutStroke.setVisibility(View.VISIBLE)
    }

    /**
     * Returns null until `setupViews` has created the coordinators.
     */
    fun getSelectedCoordinator(): ColorPickCoordinator? {
        return coordinators[selectedIndex]
    }

    /**
     * Finds the coordinator whose request code matches, e.g. 6403 gives index 2, and invokes its
     * callback only when that slot is selected. It stops at the first match, and codes that match
     * no coordinator are ignored.
     */
    override fun onColorReceived(color: Int, requestCode: Int) {
        for ((index, coordinator) in coordinators.withIndex()) {
            if (coordinator == null || coordinator.requestCode != requestCode) {
                continue
            }
            // Only apply if selected
            if (selectedIndex == index) {
                // The callback checks `selectedIndex` again, then chooses between gradient and
                // solid from the toggle state.
                coordinator.callback.invoke(color, ColorSource.PICKER)
            }
            return
        }
    }

    /**
     * Sets one stop of the selected slot, updates the gradient view to match and commits; nothing
     * happens when the slot is null.
     */
    fun onGradientColorPicked(
        position: GradientColorPosition,
        color: Int,
        source: ColorSource
    ) {
        val fill = getStrokeByType(selectedIndex) ?: return

        when (position) {
            GradientColorPosition.START -> fill.startColor = ColorItem(color, source)
            GradientColorPosition.MIDDLE -> fill.middleColor = ColorItem(color, source)
            GradientColorPosition.END -> fill.endColor = ColorItem(color, source)
        }
        // Picking any stop turns the slot into a gradient stroke, even if it was solid before.
        fill.gradient = true
        // The colour is added to the recent colours with its source, the same as for solid picks.
        GifMakerManager.addRecentColor(color, source)
        layoutStroke.binding.gradientColorPicker.setColorAt(
            position = position,
            color = color,
            source = source
        )
        commitAddText()
    }

    /**
     * Sets the solid colour and turns gradient off for the selected slot; the stop colours are
     * left as they are.
     */
    fun onSolidColorPicked(color: Int, source: ColorSource) {
        val stroke = getStrokeByType(selectedIndex) ?: return
        // `defaultColor` is assigned here and again below with an equal `ColorItem`.
        layoutStroke.defaultColor = ColorItem(color, source)
        stroke.gradient = false
        stroke.color = ColorItem(color, source)
        GifMakerManager.addRecentColor(color, source)
        val item = ColorItem(color, source)
        layoutStroke.defaultColor = item
        // The picker shows the new colour as selected, so the view matches the stored stroke.
        layoutStroke.binding.picker.setSelectedWithoutNotify(item)
        // Commits only after the model and both views have been updated.
        commitAddText()
    }
}
