package com.github.pelvenor.interf

/**
 * Told of a click on one item of type T.
 */
interface OnSampleClickListener<T> {
    fun onClickItem(item: T)
}
