package com.garvelia.gif

import android.graphics.Bitmap
import android.os.Looper
import com.waynejo.androidndkgif.GifEncoder
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Small GIFs for the tests, made with the app's encoder, and a wait that runs the main looper. */
object TestGifs {
    /** One frame per entry of [frames], each drawn by its function of (x, y) to a colour. */
    fun make(file: File, width: Int, height: Int, delay: Int, frames: List<(Int, Int) -> Int>): File {
        val encoder = GifEncoder()
        encoder.init(width, height, file.path)
        for (pixel in frames) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, pixel(x, y))
            encoder.encodeFrame(bitmap, delay)
        }
        encoder.close()
        return file
    }

    /** Runs the main looper (its clock too) until [done] holds, for at most [seconds]. */
    fun await(seconds: Int = 60, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
