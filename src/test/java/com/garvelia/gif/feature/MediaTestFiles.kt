/*
 * Writes media files under external storage: single-colour PNGs, ffmpeg-made MP4s and JPEGs, GIFs
 * from the project's encoder, and JPEGs carrying motion-photo XMP with an MP4 appended. The tests
 * write their files first and then call mediaStore(), which registers MediaStoreProvider under the
 * MediaStore authority. They then drive the app through it and poll with waitFor, which advances
 * the paused main looper and also sleeps for real time so background threads can progress. views()
 * and assertStandsOut() inspect the resulting screens.
 */
package com.garvelia.gif.feature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.exifinterface.media.ExifInterface
import android.view.ViewGroup
import com.waynejo.androidndkgif.GifEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.media.MediaStoreProvider
import java.io.File
import java.time.Duration

/** Media files the picker and video tests write under the media store's folder, and waiting for the app's work. */
object MediaTestFiles {
    /**
     * This is a getter, so it asks Environment for the directory on every access instead of
     * caching one value.
     */
    val root: File get() = Environment.getExternalStorageDirectory()

    /**
     * Once this runs, content resolver queries on MediaStore URIs reach MediaStoreProvider. The
     * callers here invoke it only after their files exist.
     */
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * The modified time is in epoch milliseconds, which lets a test give its files distinct times,
     * such as 3_000_000 and 2_000_000.
     */
    fun png(path: String, width: Int, height: Int, color: Int, modified: Long = System.currentTimeMillis()): File {
        val file = File(root, path).apply { parentFile!!.mkdirs() }
        // The PNG encoder is lossless and ignores the quality argument of 100.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This is set after the stream is closed, because writing the file would otherwise update
        // the time again.
        file.setLastModified(modified)
        return file
    }

    /** Runs /usr/bin/ffmpeg writing [out]. */
    fun ffmpeg(out: File, vararg args: String): File {
        // ffmpeg does not create missing output directories, so the parent is made first.
        out.parentFile!!.mkdirs()
        // -y overwrites an existing output and -v error keeps the log to errors only. The output
        // path goes last, after all inputs and options. redirectErrorStream merges stderr into the
        // one stream read below.
        val p = ProcessBuilder(listOf("/usr/bin/ffmpeg", "-y", "-v", "error") + args + out.path).redirectErrorStream(true).start()
        // All output is read before waitFor, so a full pipe cannot stall the process.
        val log = p.inputStream.bufferedReader().readText()
        // A non-zero exit fails the test, with ffmpeg's log as the message.
        assertEquals(log, 0, p.waitFor())
        return out
    }

    /** A test-pattern MP4 of [seconds] at [rate] frames a second. */
    fun mp4(path: String, seconds: Int, size: String = "64x48", rate: Int = 10, modified: Long = System.currentTimeMillis()): File =
        ffmpeg(File(root, path), "-f", "lavfi", "-i", "testsrc=size=$size:rate=$rate", "-t", "$seconds", "-pix_fmt", "yuv420p", "-c:v", "mpeg4")
            .apply { setLastModified(modified) }

    /** A GIF of [colors].size frames made with the project's GIF encoder. */
    fun gif(path: String, vararg colors: Int): File {
        // The GIF is fixed at 16x12 pixels, whatever the colours.
        val file = File(root, path).apply { parentFile!!.mkdirs() }
        GifEncoder().apply {
            init(16, 12, file.path)
            // Each colour becomes one solid frame encoded with a delay argument of 100, so two
            // colours give a two-frame GIF.
            colors.forEach { encodeFrame(Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(it) }, 100) }
            // close() finishes the file, so it must run before the file is read or indexed.
            close()
        }
        return file
    }

    /**
     * The second container item declares the MP4's byte length, which motionPhoto sets to the
     * exact number of bytes it appends to the JPEG.
     */
    fun xmp(videoLength: Long) = """<x:xmpmeta xmlns:x="adobe:ns:meta/"><rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">""" +
        """<rdf:Description rdf:about="" xmlns:GCamera="http://ns.google.com/photos/1.0/camera/" xmlns:Container="http://ns.google.com/photos/1.0/container/"""" +
        """ xmlns:Item="http://ns.google.com/photos/1.0/container/item/" GCamera:MotionPhoto="1" GCamera:MotionPhotoVersion="1" GCamera:MotionPhotoPresentationTimestampUs="0">""" +
        """<Container:Directory><rdf:Seq><rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="image/jpeg" Item:Semantic="Primary" Item:Length="0" Item:Padding="0"/></rdf:li>""" +
        """<rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="video/mp4" Item:Semantic="MotionPhoto" Item:Length="$videoLength" Item:Padding="0"/></rdf:li>""" +
        """</rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>"""

    /**
     * A single 64x48 red frame. The .jpg extension of the path selects the output format.
     */
    fun jpeg(path: String): File =
        ffmpeg(File(root, path), "-f", "lavfi", "-i", "color=c=red:s=64x48", "-frames:v", "1")

    /** A JPEG with Google motion photo XMP and an MP4 appended; gives the MP4's bytes. */
    fun motionPhoto(path: String): ByteArray {
        // Encodes a 1 s, 10 fps test pattern to a fixed temporary name under root. -y lets a
        // repeat call overwrite it.
        val video = ffmpeg(File(root, "clip.tmp.mp4"), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", "-c:v", "mpeg4", "-f", "mp4")
        // The bytes are kept in memory and the temporary clip is deleted, so it is not left under
        // root beside the test's other files.
        val bytes = video.readBytes().also { video.delete() }
        val motion = jpeg(path)
        // The XMP is written before the video bytes are appended, so the MP4 ends up as the tail
        // of the file after ExifInterface rewrites the JPEG.
        ExifInterface(motion).apply { setAttribute(ExifInterface.TAG_XMP, xmp(bytes.size.toLong())); saveAttributes() }
        motion.appendBytes(bytes)
        // Returning the MP4 bytes lets a test compare them with what the app extracts.
        return bytes
    }

    /** Lets the main looper and the app's background work run until [check] gives a value. */
    fun <T> waitFor(check: () -> T?): T {
        // At most 400 rounds. Each round advances looper time by 50 ms and sleeps 25 ms, so
        // polling gives up after about 20 s of looper time and at least 10 s of real time.
        repeat(400) {
            // idleFor moves the paused main looper's clock forward, which runs delayed posts as
            // well as ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The first non-null value returns from waitFor itself. A check therefore signals "not
            // yet" with null and cannot wait for a null result.
            check()?.let { return it }
            // The real sleep gives background threads time, because looper idling does not advance
            // them.
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * A pre-order, depth-first list of the view and all its descendants. The picker tests rely on
     * this order when they take the first matching RecyclerView.
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** In NATIVE graphics: some pixel of [view]'s picture has a contrast of 4.5 or more on the bar's colour at its corner. */
    fun assertStandsOut(view: View) {
        // The whole root view is drawn into a bitmap. It must already be laid out, because
        // createBitmap rejects a width or height of zero.
        val window = view.rootView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Copies only the view's rectangle, using its window position and a stride of view.width.
        // The rectangle has to lie inside the root bitmap.
        val pixels = IntArray(view.width * view.height).also { shot.getPixels(it, 0, view.width, at[0], at[1], view.width, view.height) }
        // The top-left pixel stands for the background. For example, a black pixel on a white
        // corner gives contrast 21, which passes, while a uniformly coloured view gives 1 and
        // fails.
        assertTrue(view.resources.getResourceEntryName(view.id), pixels.maxOf { ColorUtils.calculateContrast(it, pixels[0]) } >= 4.5)
    }
}
