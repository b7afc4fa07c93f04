package com.media.images.imgconvert

import android.text.InputFilter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileNameUtils {

    /** A file name from a time, e.g. "IMG_20240101_120000_123". */
    fun timeFileName(timeMillis: Long): String =
        "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date(timeMillis))

    /** An input filter that drops every typed character found in chars. */
    fun excludeCharsFilter(chars: String): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filterNot { it in chars }
        if (kept.length == end - start) null else kept
    }
}
