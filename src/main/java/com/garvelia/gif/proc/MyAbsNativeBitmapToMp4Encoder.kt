package com.garvelia.gif.proc

import android.content.ContentResolver
import android.graphics.Bitmap
import com.garvelia.core.mp4.AbsNativeBitmapToMp4Encoder
import com.garvelia.gif.converter.GifToVideoConverterConvertItemProgressListener
import com.garvelia.gif.model.ParamsGifToVideo
import pl.droidsonroids.gif.GifDecoder

class MyAbsNativeBitmapToMp4Encoder(
    resolver: ContentResolver,
    video: ParamsGifToVideo,
    outputPath: String,
) : AbsNativeBitmapToMp4Encoder(resolver, video, outputPath) {

    var frameCount2: Int = 0
    var gifDecoder: GifDecoder? = null
    var frameWidth = 0
    var frameHeight = 0
    var progressListener: GifToVideoConverterConvertItemProgressListener? = null
    /**
     * Must be assigned before getFrame runs, or reading it throws.
     */
    lateinit var bitmap: Bitmap

    override fun getFrame(frameIndex: Int): Bitmap {
        // The same bitmap is returned on every call; with a null gifDecoder it comes back
        // unchanged.
        gifDecoder?.seekToFrame(frameIndex, bitmap)
        return bitmap
    }
}
