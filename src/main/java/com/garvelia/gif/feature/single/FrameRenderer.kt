package com.garvelia.gif.feature.single

import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import com.garvelia.gif.feature.single.anim.AnimationMixer
import com.garvelia.gif.feature.single.data.CanvasConfig

/**
 * What the export draws for each frame: the picture ([content]) with its animations on a canvas
 * of [width] x [height] set up by [canvasConfig]; [clipRect] and [clipPath] are reused for the
 * rounded corners.
 */
class FrameRenderer(
    val canvasConfig: CanvasConfig,
    val width: Int,
    val height: Int,
    val content: Bitmap,
    val animation: AnimationMixer
) {
    val clipRect = RectF()
    val clipPath = Path()
    val drawer = ImageObject()
}
