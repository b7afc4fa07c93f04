/*
 * Lets the user pick a time in milliseconds between minTimeMs and maxTimeMs, either with four
 * NumberPicker wheels (hours, minutes, seconds, tenths of a second) or with four text fields,
 * switched by a button. Every wheel change or text edit goes through onInputChanged, which narrows
 * the wheel limits, reads the widgets back into currentTimeMs and, when that falls outside the
 * bounds, clamps it and redraws the visible widgets through refreshViews. The shared isUpdating
 * flag keeps those programmatic writes from feeding back into onInputChanged. Confirm hands the
 * widgets' time to onConfirm and closes the dialog, and show() displays it.
 */
package com.github.daldeno.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.github.daldeno.databinding.DialogMediaTimeAdjustBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class MediaTimeAdjustDialog(
    context: Context,
    title: String,
    val minTimeMs: Long,
    val maxTimeMs: Long,
    initialTimeMs: Long,
    private val onConfirm: (Long) -> Unit
) {
    /**
     * Inflated before the init block runs, since the initializer wires up its views; it is public,
     * so callers can reach the layout.
     */
    val binding = DialogMediaTimeAdjustBinding.inflate(LayoutInflater.from(context))
    /**
     * Latest time read back by onInputChanged; it starts at initialTimeMs and stays inside
     * minTimeMs..maxTimeMs after each change. refreshViews draws the widgets from this value.
     */
    var currentTimeMs: Long = initialTimeMs
    /**
     * True when maxTimeMs reaches one hour (3,600,000 ms); otherwise the hour widgets stay hidden
     * and every read treats the hour as 0.
     */
    private val showHours: Boolean
    private lateinit var dialog: AlertDialog

    // 0: pickers, otherwise text inputs
    private var mode = 0
    /**
     * True while code writes to the widgets; onInputChanged and the text watchers do nothing then,
     * so a write cannot re-enter the change handling.
     */
    private var isUpdating = false

    init {
        // Both checks throw IllegalArgumentException, so the code below can rely on minTimeMs <=
        // initialTimeMs <= maxTimeMs.
        require(minTimeMs <= maxTimeMs) { "minTimeMs must be less than or equal to maxTimeMs" }
        require(initialTimeMs in minTimeMs..maxTimeMs) {
            "initialTimeMs must be between minTimeMs and maxTimeMs"
        }

        showHours = maxTimeMs >= 3600_000L

        val builder = MaterialAlertDialogBuilder(context)
        builder.setView(binding.root)
        dialog = builder.create()

        binding.titleView.text = title

        // Switching only swaps the visible layout; refreshViews then writes currentTimeMs into the
        // newly shown widgets, so the value carries over between modes.
        binding.switchModeButton.setOnClickListener {
            mode = if (mode == 0) 1 else 0
            binding.pickerLayout.visibility = if (mode == 0) View.VISIBLE else View.GONE
            binding.inputLayout.visibility = if (mode == 0) View.GONE else View.VISIBLE
            refreshViews()
        }

        // The hour range runs from 0 to the whole hours in maxTimeMs, e.g. 5,025,300 ms
        // (1:23:45.3) gives 0..1; the last wheel counts tenths and is unpadded.
        setupPicker(binding.hourPicker, (maxTimeMs / 3600_000).toInt(), false)
        setupPicker(binding.minutePicker, 59, false)
        setupPicker(binding.secondPicker, 59, false)
        setupPicker(binding.msPicker, 9, true)

        binding.hourPicker.setOnValueChangedListener { _, _, _ ->
            onInputChanged()
        }
        binding.minutePicker.setOnValueChangedListener { _, _, _ ->
            onInputChanged()
        }
        binding.secondPicker.setOnValueChangedListener { _, _, _ ->
            onInputChanged()
        }
        binding.msPicker.setOnValueChangedListener { _, _, _ ->
            onInputChanged()
        }

        // Text Listeners
        binding.hourInput.addTextChangedListener(createTextWatcher { onInputChanged() })
        binding.minuteInput.addTextChangedListener(createTextWatcher { onInputChanged() })
        binding.secondInput.addTextChangedListener(createTextWatcher { onInputChanged() })
        binding.msInput.addTextChangedListener(createTextWatcher { onInputChanged() })

        // Action Buttons
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The value passed on is rebuilt by getTimeMs from the current mode's widgets rather than
        // taken from currentTimeMs.
        binding.confirmButton.setOnClickListener {
            onConfirm(getTimeMs())
            dialog.dismiss()
        }

        // Fills the wheels from initialTimeMs, since mode starts at 0, and sets the hour
        // visibility.
        refreshViews()
    }

    fun show() {
        dialog.show()
    }

    /**
     * At the boundary hour, limits the minute, second and tenth wheels to the matching parts of
     * maxTimeMs and minTimeMs, each limit applying only while every higher unit sits on the
     * boundary. With maxTimeMs 5,025,300 (1:23:45.3), hour 1 caps minutes at 23, 1:23 caps seconds
     * at 45, and 1:23:45 caps tenths at 3; any other hour leaves 59, 59 and 9. All limits come
     * from the values read before any wheel changes.
     */
    fun clampPickers() {
        val hour = if (showHours) binding.hourPicker.value else 0
        val minute = binding.minutePicker.value

        // Max values based on hour
        val maxHour = (maxTimeMs / 3600_000).toInt()
        val limitMinute = if (hour == maxHour) ((maxTimeMs % 3600_000) / 60_000).toInt() else 59
        val limitSecond = if (hour == maxHour && minute == limitMinute) ((maxTimeMs % 60_000) / 1000).toInt() else 59
        val limitMs = if (hour == maxHour && minute == limitMinute && binding.secondPicker.value == limitSecond) ((maxTimeMs % 1000) / 100).toInt() else 9

        // Min values based on hour
        val minHour = (minTimeMs / 3600_000).toInt()
        val limitMinMinute = if (hour == minHour) ((minTimeMs % 3600_000) / 60_000).toInt() else 0
        val limitMinSecond = if (hour == minHour && minute == limitMinMinute) ((minTimeMs % 60_000) / 1000).toInt() else 0
        val limitMinMs = if (hour == minHour && minute == limitMinMinute && binding.secondPicker.value == limitMinSecond) ((minTimeMs % 1000) / 100).toInt() else 0

        if (binding.minutePicker.value > limitMinute) binding.minutePicker.value = limitMinute
        if (binding.minutePicker.value < limitMinMinute) binding.minutePicker.value = limitMinMinute

        if (binding.secondPicker.value > limitSecond) binding.secondPicker.value = limitSecond
        if (binding.secondPicker.value < limitMinSecond) binding.secondPicker.value = limitMinSecond

        if (binding.msPicker.value > limitMs) binding.msPicker.value = limitMs
        if (binding.msPicker.value < limitMinMs) binding.msPicker.value = limitMinMs
    }

    /**
     * Joins the current mode's units, e.g. 1 h, 2 min, 3 s and tenth 4 give 3,600,000 + 120,000 +
     * 3,000 + 400 = 3,723,400. Empty or non-numeric text counts as 0, and no range check is made
     * here.
     */
    private fun getTimeMs(): Long {
        val h: Long
        val m: Long
        val s: Long
        val ms: Long

        if (mode == 0) {
            h = (if (showHours) binding.hourPicker.value else 0).toLong()
            m = binding.minutePicker.value.toLong()
            s = binding.secondPicker.value.toLong()
            ms = binding.msPicker.value.toLong() * 100
        } else {
            m = (binding.minuteInput.text.toString().toIntOrNull() ?: 0).toLong()
            s = (binding.secondInput.text.toString().toIntOrNull() ?: 0).toLong()
            ms = ((binding.msInput.text.toString().toIntOrNull() ?: 0) * 100).toLong()
            h = (if (showHours) binding.hourInput.text.toString().toIntOrNull() ?: 0 else 0).toLong()
        }

        return h * 3600_000L + m * 60_000L + s * 1000L + ms
    }

    /**
     * Clamps the wheels under the flag, then recomputes currentTimeMs. Only an out-of-range result
     * redraws the widgets, set to exactly minTimeMs or maxTimeMs; an in-range edit is left as
     * entered.
     */
    private fun onInputChanged() {
        if (isUpdating) return
        isUpdating = true
        try {
            clampPickers()
        } finally {
            isUpdating = false
        }
        currentTimeMs = getTimeMs()
        if (currentTimeMs < minTimeMs) {
            currentTimeMs = minTimeMs
            refreshViews()
            return
        }
        if (currentTimeMs > maxTimeMs) {
            currentTimeMs = maxTimeMs
            refreshViews()
        }
    }

    /**
     * E.g. 3,723,456 ms shows as 01, 02, 03 and 4; the 56 ms below a tenth is not shown and, since
     * confirming reads the widgets, is not returned either.
     */
    private fun updateTextFields() {
        val h = (currentTimeMs / 3600_000).toInt()
        val m = ((currentTimeMs % 3600_000) / 60_000).toInt()
        val s = ((currentTimeMs % 60_000) / 1000).toInt()
        val ms = ((currentTimeMs % 1000) / 100).toInt()
        if (showHours) binding.hourInput.setText(String.format(Locale.getDefault(), "%02d", h))
        binding.minuteInput.setText(String.format(Locale.getDefault(), "%02d", m))
        binding.secondInput.setText(String.format(Locale.getDefault(), "%02d", s))
        binding.msInput.setText(String.format(Locale.getDefault(), "%d", ms))
    }

    private fun updatePickers() {
        val h = (currentTimeMs / 3600_000).toInt()
        val m = ((currentTimeMs % 3600_000) / 60_000).toInt()
        val s = ((currentTimeMs % 60_000) / 1000).toInt()
        val ms = ((currentTimeMs % 1000) / 100).toInt()

        // We set values directly, maxValue handles ceilings.
        if (showHours) binding.hourPicker.value = h
        binding.minutePicker.value = m
        binding.secondPicker.value = s
        binding.msPicker.value = ms
    }

    /**
     * isUpdating stays set so the writes below do not loop back through the watchers. Only the
     * current mode's widgets are written; the other set is filled on the next switch.
     */
    private fun refreshViews() {
        isUpdating = true
        try {
            val visibility = if (showHours) View.VISIBLE else View.GONE
            binding.hourPicker.visibility = visibility
            binding.hourPickerLabel.visibility = visibility
            binding.hourInput.visibility = visibility
            binding.hourInputLabel.visibility = visibility

            if (mode == 0) {
                updatePickers()
            } else {
                updateTextFields()
            }
        } finally {
            isUpdating = false
        }
    }

    // Runs the callback after a text edit unless the views are being updated programmatically
    private fun createTextWatcher(onChanged: () -> Unit): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable?) {
                if (!isUpdating) {
                    onChanged()
                }
            }
        }

    companion object {
        /**
         * The range 0..max does not wrap past either end, and displayedValues gets exactly max + 1
         * labels, one per value, e.g. 00..59 for minutes.
         */
        private fun setupPicker(picker: NumberPicker, max: Int, unpadded: Boolean) {
            picker.minValue = 0
            picker.maxValue = max
            picker.value = 0
            picker.wrapSelectorWheel = false
            // Ensure laying out with 2 digits, unless unpadded
            val pattern = if (unpadded) "%d" else "%02d"
            picker.displayedValues = Array(max + 1) { i ->
                String.format(Locale.getDefault(), pattern, i)
            }
        }

    }
}
