package com.garvelia.gif.feature

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.lorretec.AndroidStorage
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource

/** Input the maker tests write, and a reader of the GIFs they get back. */
object MakerTestFiles {

    /** A PNG of one colour, put into the media store as the pickers find it. */
    fun png(context: Context, name: String, width: Int, height: Int, color: Int): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(context.cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return AndroidStorage.saveFile(context.contentResolver, file, "DCIM/Camera", name)!!
    }

    class Gif(val frames: List<Bitmap>, val delaysMs: List<Int>) {
        val width get() = frames[0].width
        val height get() = frames[0].height
    }

    /** Reads every frame of a GIF, composed as a player shows it, with its delay in ms. */
    fun readGif(context: Context, uri: Uri): Gif {
        val decoder = GifDecoder(InputSource.UriSource(context.contentResolver, uri))
        val frames = (0 until decoder.numberOfFrames).map { i ->
            Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888).also { decoder.seekToFrame(i, it) }
        }
        return Gif(frames, (0 until decoder.numberOfFrames).map { decoder.getFrameDuration(it) })
    }

    /** Runs the main looper until [done], letting the background work go on. */
    fun waitFor(seconds: Int = 30, done: () -> Boolean) {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
