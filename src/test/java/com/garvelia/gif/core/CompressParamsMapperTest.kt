/*
 * Checks that CompressParamsMapper turns a strength into CompressParams under an
 * AutoCompressConfig of two booleans: a weak 15 and a strong 85 with both switches off, then both
 * switches on.
 */
package com.garvelia.gif.core

import android.app.Application
import com.github.calranix.gif.GifDropLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The auto compressor's strength → gifsicle parameters, per band and with the screen's two switches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompressParamsMapperTest {
    @Test
    fun weakStrengthIsLossyOnly() {
        assertEquals(CompressParams(2, 110, 256, 100, null), CompressParamsMapper(AutoCompressConfig(false, false)).mapToParams(15))
    }

    @Test
    fun strongStrengthScalesAndDropsFrames() {
        assertEquals(CompressParams(3, 200, 128, 53, GifDropLevel.P40), CompressParamsMapper(AutoCompressConfig(false, false)).mapToParams(85))
    }

    @Test
    fun keptSizeAndFramesCapTheStrength() {
        // With both switches on, the ceiling drops to 50, and 85 gives the same first three values
        // as 85 with the switches off, but keeps the fourth at 100 and sets no GifDropLevel.
        val mapper = CompressParamsMapper(AutoCompressConfig(true, true))
        assertEquals(50, mapper.getMaxStrength())
        assertEquals(CompressParams(3, 200, 128, 100, null), mapper.mapToParams(85))
    }
}
