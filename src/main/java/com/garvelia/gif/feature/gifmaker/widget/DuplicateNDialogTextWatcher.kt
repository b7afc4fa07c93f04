/*
 * Retitles the given dialog after each edit, using the count parsed from the text.
 */
package com.garvelia.gif.feature.gifmaker.widget

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.garvelia.R

class  DuplicateNDialogTextWatcher(
    private val dialog: AlertDialog,
    private val duplicateNDialog: DuplicateNDialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Blank input, text such as abc, or a number too large for Int all fall back to 1, which
        // is then formatted into the title.
        val number = s?.toString()?.toIntOrNull() ?: 1
        val title = duplicateNDialog.context.getString(R.string.gifka_duplicate_n_times, number)
        dialog.setTitle(title)
    }

}
