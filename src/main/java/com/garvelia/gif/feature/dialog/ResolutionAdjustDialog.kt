/*
 * Shows a dialog for entering an output width and height that keep the source width-to-height
 * ratio. Each field's watcher recomputes the other field from aspectRatio. The shared updating
 * flag stops the two watchers from looping. Confirm passes the typed values to onConfirm. Every
 * show() inflates a fresh binding, so only the flag outlives a single showing.
 */
package com.garvelia.gif.feature.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import com.garvelia.databinding.DialogResolutionAdjustBinding
import kotlin.math.roundToInt

class ResolutionAdjustDialog(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val initialWidth: Int,
    private val initialHeight: Int,
    private val onConfirm: (Int, Int) -> Unit,
) {

    /**
     * Source ratio used by both watchers; for example, 1920x1080 gives about 1.778.
     */
    private val aspectRatio = width.toDouble() / height

    // Keeps the two watchers from re-triggering each other while one field updates the other.
    private var updating = false

    fun show() {
        val binding = DialogResolutionAdjustBinding.inflate(LayoutInflater.from(context))

        binding.tvOriginResolution.text = context.getString(R.string.origin) + ": ${width}x${height}"

        // These run before the watchers are attached, so setting the initial values does not
        // rescale the other field.
        binding.etWidth.setText(initialWidth.toString())
        binding.etHeight.setText(initialHeight.toString())

        binding.etWidth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (updating) return
                updating = true
                // Empty or non-numeric text becomes 0 and leaves the other field unchanged, so
                // clearing a field while typing does not wipe its partner.
                val newWidth = s?.toString()?.toIntOrNull() ?: 0
                if (newWidth > 0) {
                    // For example, width 1280 at ratio 1.778 gives 720 after rounding.
                    val newHeight = (newWidth / aspectRatio).roundToInt()
                    binding.etHeight.setText(newHeight.toString())
                }
                updating = false
            }
        })

        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (updating) return
                updating = true
                val newHeight = s?.toString()?.toIntOrNull() ?: 0
                if (newHeight > 0) {
                    // For example, height 480 at ratio 1.778 gives 853.33, which rounds to 853.
                    val newWidth = (newHeight * aspectRatio).roundToInt()
                    binding.etWidth.setText(newWidth.toString())
                }
                updating = false
            }
        })

        val dialog = MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(binding.root)
            .create()

        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays visible.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Text that cannot be parsed falls back to the initial sizes, while a typed 0 is
            // passed on as 0.
            val w = binding.etWidth.text?.toString()?.toIntOrNull() ?: initialWidth
            val h = binding.etHeight.text?.toString()?.toIntOrNull() ?: initialHeight
            onConfirm.invoke(w, h)
            dialog.dismiss()
        }

        dialog.show()
    }
}
