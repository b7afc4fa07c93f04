/*
 * Declares start, finish-with-result and integer progress callbacks for image-to-GIF work.
 */
package com.github.calranix.gif

interface OnImageToGIFProgressListener {

    fun onStart2()

    fun onFinish(result: Int)

    fun onProgress(progress: Int)
}
