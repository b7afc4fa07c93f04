package com.github.calranix

import android.content.Context
import android.os.Parcelable

/**
 * Converts the items of a batch one at a time; each params object may give several outputs.
 */
abstract class AbsBatchConverter {

    abstract fun convertItem(
        context: Context,
        params: Parcelable,
        index: Int,
        progressCallback: (ConvertProgress) -> Unit
    ): ConvertResult?

    abstract fun itemCount(params: Parcelable): Int

    abstract fun cancel()
}
