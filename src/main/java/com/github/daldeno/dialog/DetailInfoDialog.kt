package com.github.daldeno.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a list of label/value rows under a title, one row a line with the label in bold.
 */
class DetailInfoDialog(
    private val items: List<Item>,
    private val title: String,
    private val context: Context
) {

    data class Item(val label: String, val value: String?)

    fun show() {
        val text = SpannableStringBuilder()
        items.forEachIndexed { index, item ->
            if (index > 0) text.append("\n")
            val start = text.length
            text.append(item.label).append(": ")
            text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(item.value.orEmpty())
        }
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
