/*
 * Runs Evdeto.compress on a GIF made by ffmpeg and checks that the output is smaller, scaled, and
 * keeps every frame, and that progress reaches the frame count.
 */
package com.github.evdeto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EvdetoTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun compressShrinksGif() {
        val input = File(folder.root, "in.gif")
        // Two seconds at 10 frames per second gives a 160x120 GIF of 20 frames.
        val make = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
            "-t", "2", input.path).inheritIO().start()
        assertEquals(0, make.waitFor())
        val output = File(folder.root, "out.gif")
        val progress = mutableListOf<Pair<Int, Int>>()

        val result = Evdeto.compress(CompressOptions(3, 80, 64, 0.5), input.path, output.path) { done, total ->
            progress += done to total
            false
        }

        assertTrue(result.message, result.success)
        assertTrue(output.length() in 1 until input.length())
        val decoder = GifDecoder(InputSource.FileSource(output))
        // 80x60 keeps the input's 4:3 ratio.
        assertEquals(80, decoder.width)
        assertEquals(60, decoder.height)
        assertEquals(20, decoder.numberOfFrames)
        // The last progress report is 20 of 20, one step per frame.
        assertEquals(20 to 20, progress.last())
    }
}
