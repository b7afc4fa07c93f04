/*
 * Callback that receives a frame index with its bitmap, which may be null.
 */
package com.garvelia.gif.feature.gifmaker.view

import android.graphics.Bitmap

interface OnFrameUpdateListener {
    /**
     * 更新帧
     */
    fun onFrameUpdate(index: Int, bitmap: Bitmap?)
}
