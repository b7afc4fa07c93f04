package com.garvelia.gifmaker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The device's frame retriever, installed for every run (robolectric.properties): Robolectric's retriever, whose
 * metadata [DeviceParts] reads from each source the app sets, and which gives the video's frame at any time, decoded
 * from the file by Debian's ffmpeg.
 */
@Implements(MediaMetadataRetriever::class)
class ShadowAnyTimeFrameRetriever : ShadowMediaMetadataRetriever() {
    private var file: File? = null

    override fun setDataSource(dataSource: DataSource) {
        file = DeviceParts.describe(dataSource)?.first
        super.setDataSource(dataSource)
    }

    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = file?.let {
        val p = ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-ss", "${timeUs.coerceAtLeast(0)}us", "-i", it.path,
            "-frames:v", "1", "-f", "image2pipe", "-c:v", "png", "-").start()
        p.inputStream.use { png -> BitmapFactory.decodeStream(png) }.also { p.waitFor() }
    }
}
