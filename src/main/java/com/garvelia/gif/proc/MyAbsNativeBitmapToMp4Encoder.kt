/*
 * Feeds GIF frames to the base MP4 encoder by frame index. gifDecoder and frameBitmap are set from
 * outside. frameBitmap must be assigned before the first getFrame call, and every frame is decoded
 * into that one bitmap, overwriting the frame before it.
 */
package com.garvelia.gif.proc

import android.content.ContentResolver
import android.graphics.Bitmap
import com.garvelia.core.mp4.AbsNativeBitmapToMp4Encoder
import com.garvelia.core.OnProgressChangeListener
import com.garvelia.gif.model.ParamsGifToVideo
import pl.droidsonroids.gif.GifDecoder

class MyAbsNativeBitmapToMp4Encoder(
    resolver: ContentResolver,
    video: ParamsGifToVideo,
    outputPath: String,
) : AbsNativeBitmapToMp4Encoder(resolver, video, outputPath) {

    @JvmField
    var gifFrameCount: Int = 0
    @JvmField
    var gifDecoder: GifDecoder? = null
    @JvmField
    var gifWidth = 0
    @JvmField
    var gifHeight = 0
    @JvmField
    var progressListener: OnProgressChangeListener? = null
    lateinit var frameBitmap: Bitmap

    /**
     * With a null decoder, the bitmap is returned as it stands.
     */
    override fun getFrame(frameIndex: Int): Bitmap {
        gifDecoder?.seekToFrame(frameIndex, frameBitmap)
        return frameBitmap
    }
}
