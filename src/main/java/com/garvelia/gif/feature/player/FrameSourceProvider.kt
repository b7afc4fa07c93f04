package com.garvelia.gif.feature.player

import android.graphics.Bitmap

/**
 * The frames FramePlayView plays: how many, whether they can be read yet, each frame's bitmap and
 * how long it shows in ms.
 */
interface FrameSourceProvider {
    fun isReady(): Boolean

    fun getFrameCount(): Int

    fun getBitmap(index: Int): Bitmap?

    fun getDelay(index: Int): Int
}
