package com.media.images.imgconvert

/** Progress of a convert: index (from 0) of the image being done, of size. */
interface ProgressListener {
    fun onProgress(index: Int, size: Int)
}
