/*
 * Holds the compression settings passed to Evdeto, with hashCode and toString written by hand so
 * they include careful and noExtensions, fixed at false.
 */
package com.github.evdeto

data class CompressOptions(
    val optimizeLevel: Int,
    val lossy: Int,
    val colors: Int,
    val scale: Double,
) {
    // careful and noExtensions are always false
    override fun hashCode(): Int {
        // Each of the two constant terms shifts every hash in the same way, so the generated
        // equals, which compares only the four fields, stays consistent with it.
        var result = optimizeLevel.hashCode()
        result = result * 31 + lossy.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + scale.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompressOptions(optimizeLevel=$optimizeLevel, lossy=$lossy, colors=$colors, scale=$scale, " +
            "careful=false, noExtensions=false)"
    }
}
