/*
 * Holds one helper that scales a colour's existing alpha by a factor and keeps its RGB bits.
 */
package com.garvelia.common.color

import android.graphics.Color

internal object ColorUtils {
    /**
     * Applies the given [alpha] to the [original] color.
     */
    fun applyAlpha(alpha: Float, original: Int): Int {
        // A factor of 0 returns Color.TRANSPARENT (0), not the same RGB with zero alpha.
        when (alpha) {
            1f -> return original
            0f -> return Color.TRANSPARENT
        }
        // Example: a factor of 0.5 on 0x80FF0000 gives 128 * 0.5 = 64, which produces 0x40FF0000.
        val alphaMask = (alpha * android.graphics.Color.alpha(original))
            .toInt()
            .coerceIn(0, 0xFF)
            .shl(24)
        val colorMask = original.and(0x00FFFFFF)
        return alphaMask.or(colorMask)
    }
}
