/*
 * Collects the watermark text, a label and two switch states, and submitInput reports all four
 * together through listener. The text and label are edited in a dialog opened from buttons, and a
 * confirmed main text is also added to the history kept by WatermarkTextHistoryHelper. That
 * history can be browsed in a picker or cleared. initialText and initialLabel are read only in
 * onViewCreated, so they must be set before the view is created. Every handler dereferences
 * binding with !!, so each one assumes the view still exists.
 */
package com.garvelia.gif.feature.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garvelia.R
import com.garvelia.databinding.FragWatermarkText2Binding
import unnamed.DialogClickHandler
import unnamed.WatermarkCheckListener

/**
 * Watermark text input: text and label fields with edit buttons, text history and two style switches.
 */
class WatermarkTextFragment2 : Fragment() {

    var binding: FragWatermarkText2Binding? = null
    /**
     * Arguments in order: text, label, shadow switch state, bold switch state.
     */
    var listener: ((String, String, Boolean, Boolean) -> Unit)? = null
    private var historyHelper: WatermarkTextHistoryHelper? = null

    /**
     * A null value leaves the field's layout default untouched rather than clearing it.
     */
    var initialText: String? = null
    var initialLabel: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragWatermarkText2Binding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new history helper is made on every view creation, using the fragment's context.
        historyHelper = WatermarkTextHistoryHelper(requireContext())

        initialText?.let { binding!!.textField.text = it }
        initialLabel?.let { binding!!.labelField.text = it }

        // button3 edits the main text, and only this path records the confirmed text in history
        // before submitting.
        binding!!.button3.setOnClickListener {
            val currentText = binding!!.textField.text?.toString() ?: ""
            showTextInputDialog(currentText) { newText ->
                binding!!.textField.text = newText
                historyHelper?.addHistoryText(newText)
                submitInput()
            }
        }

        // button1 edits the label; the label is submitted but never stored in history.
        binding!!.button1.setOnClickListener {
            val currentLabel = binding!!.labelField.text?.toString() ?: ""
            showTextInputDialog(currentLabel) { newLabel ->
                binding!!.labelField.text = newLabel
                submitInput()
            }
        }

        // Nothing opens when the helper is missing or the history is empty. Passing -1 means no
        // entry starts out checked.
        binding!!.button4.setOnClickListener {
            val items = historyHelper?.loadHistory()
            if (items.isNullOrEmpty()) return@setOnClickListener
            // The picked index maps back to the same history entry.
            val array = items.toTypedArray()
            MaterialAlertDialogBuilder(requireContext())
                .setSingleChoiceItems(array, -1, DialogClickHandler(0, this, array))
                .show()
        }

        // button2 clears history by saving an empty list, then re-sends the current input
        // unchanged.
        binding!!.button2.setOnClickListener {
            historyHelper?.saveHistory(ArrayList())
            submitInput()
        }

        binding!!.shadowSwitch.setOnCheckedChangeListener(WatermarkCheckListener(this, 0))
        binding!!.boldSwitch.setOnCheckedChangeListener(WatermarkCheckListener(this, 1))
    }

    /**
     * A null field text is sent as an empty string, so listener always receives non-null values.
     */
    fun submitInput() {
        val currentText = binding!!.textField.text?.toString() ?: ""
        listener?.invoke(
            currentText,
            binding!!.labelField.text?.toString() ?: "",
            binding!!.shadowSwitch.isChecked,
            binding!!.boldSwitch.isChecked
        )
    }

    /**
     * The view is inflated with no parent because the dialog owns it. The same title and hint
     * serve both the text and label edits. selectAll makes typing replace the prefilled value. OK
     * hands editText and onConfirm to DialogClickHandler, while Cancel has no listener and just
     * closes the dialog.
     */
    private fun showTextInputDialog(initialValue: String, onConfirm: (String) -> Unit) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_edittext, null)
        val textInputLayout = dialogView.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = dialogView.findViewById<TextInputEditText>(R.id.edit_text)
        editText.setText(initialValue)
        editText.selectAll()
        textInputLayout.hint = getString(R.string.title_edit_watermark_text)

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.title_edit_watermark_text)
            .setView(dialogView)
            .setPositiveButton(android.R.string.ok, DialogClickHandler(8, editText, onConfirm))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
