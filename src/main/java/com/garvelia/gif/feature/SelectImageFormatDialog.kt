package com.garvelia.gif.feature

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import com.garvelia.gif.feature.dialog.ImageFormat

/**
 * Lets the user pick the format the frames are saved in; the current one is checked.
 */
object SelectImageFormatDialog {
    fun show(context: Context, current: ImageFormat, onSelected: (ImageFormat) -> Unit) {
        val formats = ImageFormat.entries
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.pk_select_image_format_features)
            .setSingleChoiceItems(formats.map { it.name }.toTypedArray(), formats.indexOf(current)) { dialog, which ->
                onSelected(formats[which])
                dialog.dismiss()
            }
            .show()
    }
}
