/*
 * Edits the fill of the text being added: either one solid color or a gradient of start, middle
 * and end colors with an angle, plus font size and transparency. onCreateView binds the views by
 * hand, setupViews wires every listener, and updateUi copies AddTextBridge.currentProperties into
 * the widgets. Every user change writes back into that entity's textStyle and then calls
 * commitAddText. Colors from the inline picker, the gradient view or an activity result all end in
 * applySolidColor or applyGradientColor. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.garvelia.common.addtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.garvelia.R
import com.garvelia.common.addtext.stroke.GradientColorActionView
import com.garvelia.common.addtext.stroke.GradientColorPosition
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.databinding.PkAddTextFragTextBinding
import com.garvelia.gif.feature.GifMakerManager
import com.garvelia.gif.feature.gifmaker.actions.help.ColorPickCoordinator
import com.garvelia.gif.feature.gifmaker.actions.help.MaterialDesignClickHelper
import com.garvelia.gif.feature.gifmaker.actions.help.OnColorPickLayoutListener
import com.garvelia.gif.feature.gifmaker.actions.help.PaletteClickHelper
import com.garvelia.gif.feature.gifmaker.actions.help.ReceiveColorFromActivity
import com.garvelia.gif.utils.SliderChecker
import kotlin.math.roundToInt

class TextFragment : BaseTextPropertiesFragment(), ReceiveColorFromActivity {

    private var _binding: PkAddTextFragTextBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can arrive late
     * check _binding first, as onTextPropertiesChanged does.
     */
    private val binding get() = _binding!!

    /**
     * Created in setupViews and cleared in onDestroyView; the listeners reach it through ?.let, so
     * their actions are skipped while it is null.
     */
    private var colorPickCoordinator: ColorPickCoordinator? = null
    /**
     * Gradient stop that the coordinator callback writes to. Every gradient view callback updates
     * it before anything opens, so a color returned later lands on the stop the user last touched.
     */
    private var gradientPosition: GradientColorPosition = GradientColorPosition.START

    /**
     * Returns 0 because this fragment inflates its own layout in onCreateView.
     */
    override fun getLayoutResId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pk_add_text_frag_text, container, false)
        // Every child view is required; the first one that is missing is reported
        var missingId = R.id.text_color_picker
        val colorPickerLayout: ColorPickerLayout? = ViewBindings.findChildViewById(view, R.id.text_color_picker)
        if (colorPickerLayout != null) {
            missingId = R.id.text_gradient_view
            val gradientColorView: GradientColorActionView? = ViewBindings.findChildViewById(view, R.id.text_gradient_view)
            if (gradientColorView != null) {
                missingId = R.id.text_gradient_switch
                val gradientSwitch: MaterialSwitch? = ViewBindings.findChildViewById(view, R.id.text_gradient_switch)
                if (gradientSwitch != null) {
                    missingId = R.id.text_size_slider
                    val fontSizeSlider: Slider? = ViewBindings.findChildViewById(view, R.id.text_size_slider)
                    if (fontSizeSlider != null) {
                        missingId = R.id.text_transparency_slider
                        val transparencySlider: Slider? = ViewBindings.findChildViewById(view, R.id.text_transparency_slider)
                        if (transparencySlider != null) {
                            missingId = R.id.tv_text_size_value
                            val fontSizeValue: TextView? = ViewBindings.findChildViewById(view, R.id.tv_text_size_value)
                            if (fontSizeValue != null) {
                                missingId = R.id.tv_text_transparency_value
                                val transparencyValue: TextView? = ViewBindings.findChildViewById(view, R.id.tv_text_transparency_value)
                                if (transparencyValue != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // NestedScrollView.
                                    val root = view as NestedScrollView
                                    _binding = PkAddTextFragTextBinding(
                                        root, colorPickerLayout, gradientColorView, gradientSwitch,
                                        fontSizeSlider, transparencySlider, fontSizeValue, transparencyValue
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, e.g. if
        // tv_text_size_value is absent the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later binding access throws.
        _binding = null
        colorPickCoordinator = null
    }

    override fun setupViews(view: View) {
        // The callback checks the switch at the moment a color arrives: checked sends it to the
        // stop in gradientPosition, unchecked makes it the solid color.
        colorPickCoordinator = ColorPickCoordinator(requireActivity(), 6201) { color, source ->
            if (binding.gradientSwitch.isChecked) {
                applyGradientColor(gradientPosition, color, source)
            } else {
                applySolidColor(color, source)
            }
        }

        // updateUi replaces this listener with an identical one after setting the switch.
        binding.gradientSwitch.setOnCheckedChangeListener { _, isChecked ->
            setGradientMode(isChecked)
            saveStyleFromUi()
        }

        // An angle change goes through saveStyleFromUi, which also rewrites font size,
        // transparency and the gradient flag from the current widgets.
        binding.gradientColorView.setOnGradientParamsChangeListener(object : GradientColorActionView.OnGradientParamsChangeListener {
            override fun onAngleChanged() = saveStyleFromUi()
        })

        binding.colorPickerLayout.listener = (object : OnColorPickLayoutListener {
            override fun onColorPicked(color: Int, source: ColorSource) {
                applySolidColor(color, source)
            }

            override fun onCancel() {
                // Editing is dismissed only while the coordinator exists, i.e. between setupViews
                // and onDestroyView.
                colorPickCoordinator?.let {
                    AddTextBridge.dismissEditing()
                }
            }

            override fun onApply(layout: ColorPickerLayout) {
                // Activates the tab identified by the coordinator's requestCode.
                colorPickCoordinator?.let { AddTextBridge.setActiveTab(it.requestCode) }
            }

            override fun onHistoryPick(layout: ColorPickerLayout) {
                colorPickCoordinator?.pickHistoryColor(layout)
            }

            override fun onMaterialPick(layout: ColorPickerLayout) {
                colorPickCoordinator?.let { MaterialDesignClickHelper.showMaterialPicker(layout, it.activity) }
            }

            override fun onPalettePick(layout: ColorPickerLayout) {
                colorPickCoordinator?.let { PaletteClickHelper.showColorDialog(layout, it.activity) }
            }
        })

        // Each picker callback stores its position first, so onColorReceived and the coordinator
        // callback target that stop. onPickerShown opens the history, onPickerDismissed the
        // palette dialog, onPickerHidden the material picker.
        binding.gradientColorView.setOnGradientColorChangeListener(object : GradientColorActionView.OnGradientColorChangeListener {
            override fun onPickerSelected(position: GradientColorPosition, layout: ColorPickerLayout) {
                gradientPosition = position
                colorPickCoordinator?.let { AddTextBridge.setActiveTab(it.requestCode) }
            }

            override fun onPickerShown(position: GradientColorPosition, layout: ColorPickerLayout) {
                gradientPosition = position
                colorPickCoordinator?.pickHistoryColor(layout)
            }

            override fun onPickerDismissed(position: GradientColorPosition, layout: ColorPickerLayout) {
                gradientPosition = position
                colorPickCoordinator?.let { PaletteClickHelper.showColorDialog(layout, it.activity) }
            }

            override fun onPickerHidden(position: GradientColorPosition, layout: ColorPickerLayout) {
                gradientPosition = position
                colorPickCoordinator?.let { MaterialDesignClickHelper.showMaterialPicker(layout, it.activity) }
            }

            override fun onColorChanged(position: GradientColorPosition, color: Int, source: ColorSource) {
                // Uses the position passed in, not gradientPosition, so the color goes to the stop
                // that reported it.
                applyGradientColor(position, color, source)
            }
            override fun onPickerClosed() {
                colorPickCoordinator?.let {  AddTextBridge.dismissEditing()}
            }
        })

        // fromUser is false for programmatic moves, so positioning the slider in updateUi never
        // writes back or commits.
        binding.fontSizeSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // The label shows the snapped value rounded, e.g. 23.6 shows 24. saveStyleFromUi
                // reads the slider's own value and truncates it with toInt.
                val snappedValue = SliderChecker.snapToStep(binding.fontSizeSlider, value)
                val fontSize = snappedValue.roundToInt()

                binding.fontSizeValue.text = fontSize.toString()
                saveStyleFromUi()
            }
        }
        binding.transparencySlider.addOnChangeListener {_, value, fromUser ->
            if (fromUser) {
                val snappedValue = SliderChecker.snapToStep(binding.transparencySlider, value)
                val alpha = snappedValue.roundToInt()
                binding.transparencyValue.text = alpha.toString()
                saveStyleFromUi()

            }
        }

        updateUi()
    }

    override fun onTextPropertiesChanged() {
        if (_binding != null) updateUi()
    }

    private fun updateUi() {
        val entity = AddTextBridge.currentProperties ?: return
        val style = entity.textStyle

        // The slider is positioned with the font size clamped to 12..80, e.g. 100 uses 80. The
        // label below shows the stored value unchanged.
        val fontSafe = style.fontSize.toFloat().coerceIn(12f, 80f)
        SliderChecker.snapToStep(binding.fontSizeSlider, fontSafe.roundToInt().toFloat())
        binding.fontSizeValue.text = style.fontSize.toString()

        // Transparency is clamped to 0..100 the same way, e.g. -5 positions the slider at 0.
        val alphaSafe = style.transparent.toFloat().coerceIn(0f, 100f)
        SliderChecker.snapToStep(binding.transparencySlider, alphaSafe.roundToInt().toFloat())
        binding.transparencyValue.text = style.transparent.toString()

        // The listener is detached while the stored flag is applied; otherwise setGradientMode and
        // saveStyleFromUi would run and write the widget values back with a commit.
        binding.gradientSwitch.setOnCheckedChangeListener(null)
        binding.gradientSwitch.isChecked = style.gradient
        binding.gradientSwitch.setOnCheckedChangeListener { _, isChecked ->
            setGradientMode(isChecked)
            saveStyleFromUi()
        }

        // All three stops and the angle are pushed in, whichever mode is active, so switching
        // modes later shows the stored gradient.
        binding.gradientColorView.setColorsAndAngle(style.startColor, style.middleColor, style.endColor, style.angleInDegrees)

        binding.colorPickerLayout.setSelectedWithoutNotify(style.color)
        // Visibility follows the stored flag; in solid mode setGradientMode selects style.color in
        // the picker.
        setGradientMode(style.gradient)
    }

    /**
     * Sets one stop and turns the gradient flag on. It then records the color as recent, updates
     * that stop's swatch and commits. The switch itself is not changed here.
     */
    private fun applyGradientColor(position: GradientColorPosition, color: Int, source: ColorSource) {
        val entity = AddTextBridge.currentProperties ?: return
        val style = entity.textStyle

        when (position) {
            GradientColorPosition.START -> style.startColor = ColorItem(color, source)
            GradientColorPosition.MIDDLE -> style.middleColor = ColorItem(color, source)
            GradientColorPosition.END -> style.endColor = ColorItem(color, source)
        }
        // Set here because onColorChanged calls this method whatever the switch state.
        style.gradient = true

        GifMakerManager.addRecentColor(color, source)
        binding.gradientColorView.setColorAt(position, color, source)
        commitAddText()
    }

    /**
     * Makes the text solid: the gradient flag is cleared, the color stored and selected in the
     * picker without notifying, then committed. The gradient stops are kept.
     */
    private fun applySolidColor(color: Int, source: ColorSource) {
        val entity = AddTextBridge.currentProperties ?: return
        val style = entity.textStyle

        style.gradient = false
        style.color = ColorItem(color, source)

        GifMakerManager.addRecentColor(color, source)
        binding.colorPickerLayout.setSelectedWithoutNotify(ColorItem(color, source))
        commitAddText()
    }

    /**
     * Copies all four widget-backed fields at once, so any single change also saves the others.
     * Slider values are truncated, e.g. 23.9 stores 23.
     */
    private fun saveStyleFromUi() {
        val entity = AddTextBridge.currentProperties ?: return
        val style = entity.textStyle

        style.angleInDegrees = binding.gradientColorView.getGradientAngle()
        style.fontSize = binding.fontSizeSlider.value.toInt()
        style.transparent = binding.transparencySlider.value.toInt()
        style.gradient = binding.gradientSwitch.isChecked

        commitAddText()
    }

    /**
     * Only toggles which color widget is visible; it writes nothing to the style.
     */
    private fun setGradientMode(isGradient: Boolean) {
        if (isGradient) {
            binding.gradientColorView.visibility = View.VISIBLE
            binding.colorPickerLayout.visibility = View.GONE
        } else {
            binding.gradientColorView.visibility = View.GONE
            binding.colorPickerLayout.visibility = View.VISIBLE

            val entity = AddTextBridge.currentProperties
            // When returning to solid mode the stored solid color is reselected, if there is one.
            entity?.textStyle?.color?.let { colorItem ->
                binding.colorPickerLayout.setSelectedWithoutNotify(colorItem)
            }
        }
    }

    /**
     * Ignores results whose requestCode differs from the coordinator's. A match goes through the
     * same callback as other picks, tagged as PICKER.
     */
    override fun onColorReceived(color: Int, requestCode: Int) {
        colorPickCoordinator?.let { coordinator ->
            if (requestCode == coordinator.requestCode) {
                coordinator.callback.invoke(color, ColorSource.PICKER)
            }
        }
    }
}
