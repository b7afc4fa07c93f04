package com.garvelia.gif.feature.gifmaker.actions

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.AddTextConnector
import com.garvelia.common.widget.ImageColorPickerView

/**
 * The eyedropper over the GIF maker's canvas: the picker view shows a copy of what the canvas
 * shows ([targetView]), and the colour picked on it goes to the text panel's pages with the id of
 * the request that opened it.
 */
class ColorPickController(
    val activity: Activity,
    val connector: AddTextConnector,
    val container: FrameLayout,
    val currentFrameProvider: () -> Any?,
    val frameBitmapProvider: (Int) -> Any?,
    val canvasSizeListener: (Int, Int) -> Any?
) {
    val context: Context get() = activity
    val targetView: View get() = container
    var colorPickerView: ImageColorPickerView? = null

    /** The picker view reported [color] for request [requestId]: hand it to the text panel. */
    fun onColorChanged(color: Int, requestId: Int) {
        AddTextBridge.styleCallback?.onColorChanged(color, requestId)
    }
}
