package com.media.images.imgconvert

/** The photos the user picked, or a cancel. */
abstract class OnPickResultListener<T> {
    abstract fun onResult(list: ArrayList<T?>)
    abstract fun onCancel()
}
