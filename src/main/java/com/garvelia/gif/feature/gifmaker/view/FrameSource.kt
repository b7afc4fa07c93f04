package com.garvelia.gif.feature.gifmaker.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One frame of a GIF project: the image file on disk, the name shown in frame management,
 * whether the frame goes into the GIF, and its position among the enabled frames.
 */
@Parcelize
data class FrameSource(
    var imagePath: String,
    var displayName: String? = null,
    var isEnabled: Boolean = true,
    var orderIndex: Int = 0
) : Parcelable {

    /** Back to a plain enabled frame with no order yet. */
    fun reset() {
        isEnabled = true
        orderIndex = 0
    }
}
