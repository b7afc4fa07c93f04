package com.media.images.features.stitch.web

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /** The text of the clipboard's first item, or "" when it holds none. */
    fun getText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString().orEmpty()
    }
}
