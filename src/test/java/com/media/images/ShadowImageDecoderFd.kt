package com.media.images

import android.graphics.ImageDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream

/**
 * Robolectric's legacy ImageDecoder shadow lacks the file-descriptor create of API 35 (with a length), which
 * ImageView.setImageURI uses for content and file uris; this reads the descriptor as a stream, which it decodes.
 */
@Implements(ImageDecoder::class)
class ShadowImageDecoderFd : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ShadowImageDecoder.nCreate(FileInputStream(fd), ByteArray(16 * 1024), preferAnimation, src)
    }
}
