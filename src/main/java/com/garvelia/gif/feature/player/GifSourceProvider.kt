package com.garvelia.gif.feature.player

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource

/**
 * The frames of a GIF, decoded on demand: each request seeks the decoder to that frame.
 */
class GifSourceProvider : FrameSourceProvider {
    private var decoder: GifDecoder? = null

    /** Opens the GIF; throws when it can't be read. */
    @Synchronized
    fun load(context: Context, uri: Uri) {
        val previous = decoder
        decoder = GifDecoder(InputSource.UriSource(context.contentResolver, uri))
        previous?.recycle()
    }

    override fun isReady(): Boolean = decoder != null

    override fun getFrameCount(): Int = decoder?.numberOfFrames ?: 0

    @Synchronized
    override fun getBitmap(index: Int): Bitmap? {
        val decoder = decoder ?: return null
        if (index !in 0 until decoder.numberOfFrames) return null
        val bitmap = Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888)
        decoder.seekToFrame(index, bitmap)
        return bitmap
    }

    override fun getDelay(index: Int): Int = decoder?.getFrameDuration(index) ?: 100
}
