/*
 * Dialog button listener that hands the trimmed text of input, along with the fileName given at
 * construction, to callback; input made only of spaces arrives as an empty string.
 */
package com.garvelia.common

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText

class FilenameClickListener constructor(private val callback: (String, String) -> Unit, private val input: TextInputEditText, private val fileName: String): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val name = input.text.toString().trim()
        callback.invoke(name, fileName)
    }
}
