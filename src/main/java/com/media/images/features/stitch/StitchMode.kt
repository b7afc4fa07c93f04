package com.media.images.features.stitch

/**
 * How the stitch screen lays the images out; value is what the "_mode" extra carries.
 */
enum class StitchMode(val value: Int) {
    IMAGE_VERTICAL(0),
    IMAGE_HORIZONTAL(1),
    /** Vertical, every image after the first cut to its lower part (the subtitle band). */
    IMAGE_MOVIE(2),
}
