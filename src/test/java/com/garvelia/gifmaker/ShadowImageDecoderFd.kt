package com.garvelia.gifmaker

import android.graphics.ImageDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowNativeImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream

/**
 * Robolectric's legacy ImageDecoder shadow lacks the file-descriptor create of API 35 (with a length), which
 * ImageView.setImageURI uses for content and file uris; this reads the descriptor's bytes, whose picture it decodes
 * (from a stream it would decode what is left after reading the header: a blank bitmap of the size asked for).
 * Installed for every run (robolectric.properties); NATIVE graphics keep Robolectric's native decoder.
 */
@Implements(value = ImageDecoder::class, shadowPicker = ShadowImageDecoderFd.Picker::class)
class ShadowImageDecoderFd : ShadowImageDecoder() {
    class Picker : GraphicsShadowPicker<Any>(ShadowImageDecoderFd::class.java, ShadowNativeImageDecoder::class.java)

    companion object {
        @JvmStatic
        @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            FileInputStream(fd).readBytes().let { ShadowImageDecoder.nCreate(it, 0, it.size, preferAnimation, src) }
    }
}
