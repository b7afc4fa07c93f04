package com.garvelia.gif.feature.watermark

/**
 * Watermark sizing table keyed by GIF frame width, plus the size and text style value types.
 */
class WatermarkSizeCalculator {

    /**
     * Watermark element sizes.
     */
    data class WatermarkSize(
        val textSizeSp: Float,
        val iconSizePx: Int,
        /** Margin from edges */
        val marginPx: Int,
        /** Gap between icon and text */
        val gapPx: Int,
        /** Gap between text line 1 and line 2 */
        val textLineGapPx: Int,
    )

    companion object {
        /**
         * One frame-width band, with a min/max pair for text size, icon ratio and watermark ratio.
         */
        data class ResolutionRange(
            val minKey: Int,
            val maxKey: Int,
            val minTextSizeSp: Float,
            val maxTextSizeSp: Float,
            val minIconRatio: Float,
            val maxIconRatio: Float,
            val minPaddingRatio: Float,
            val maxPaddingRatio: Float,
        )

        /**
         * Bands are ordered by width, and neighbours share a boundary. For example, 320 ends the
         * first band and starts the second, so a lookup must pick a side for boundary widths. The
         * last band runs to Int.MAX_VALUE, so any large width falls inside it. Text size grows
         * from 8 sp to 26 sp while both ratios shrink.
         */
        val resolutionRanges = listOf(
            // Ultra-low resolution (0 - 320)
            ResolutionRange(0, 320, 8f, 10f, 0.08f, 0.08f, 0.06f, 0.08f),
            // Very low resolution (320 - 480)
            ResolutionRange(320, 480, 10f, 12f, 0.07f, 0.08f, 0.05f, 0.06f),
            // Low resolution (480 - 640)
            ResolutionRange(480, 640, 12f, 14f, 0.06f, 0.07f, 0.04f, 0.05f),
            // Medium resolution (640 - 854)
            ResolutionRange(640, 854, 14f, 16f, 0.05f, 0.06f, 0.035f, 0.04f),
            // HD resolution (854 - 1280)
            ResolutionRange(854, 1280, 16f, 18f, 0.04f, 0.05f, 0.03f, 0.035f),
            // Full HD resolution (1280 - 1920)
            ResolutionRange(1280, 1920, 18f, 22f, 0.035f, 0.04f, 0.025f, 0.03f),
            // Very high resolution (1920+)
            ResolutionRange(1920, Int.MAX_VALUE, 22f, 26f, 0.03f, 0.035f, 0.02f, 0.025f),
        )
    }

    /**
     * letterSpacing is in em. At 16 px text, 0.02 em adds about 0.32 px between glyphs.
     */
    data class WatermarkTextStyle(
        val shadowRadius: Float,
        val shadowDx: Float,
        val shadowDy: Float,
        val shadowColor: Int,
        /** Extra letter spacing in em units */
        val letterSpacing: Float = 0.02f,
        val fakeBold: Boolean = true,
    )
}
