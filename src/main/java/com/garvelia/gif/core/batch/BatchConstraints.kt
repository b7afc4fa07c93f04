/*
 * Bundles batch settings; buildParams reads scalePercent, dropOn and ditherOn.
 */
package com.garvelia.gif.core.batch

data class BatchConstraints(
    val sizeOn: Boolean,
    val sizeKB: Long,
    val scalePercent: Int,
    val dropOn: Boolean,
    val ditherOn: Boolean,
)
