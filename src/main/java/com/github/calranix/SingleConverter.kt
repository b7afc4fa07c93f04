/*
 * Abstract per-item converter: its convertItem returns a non-null ConvertResult, unlike
 * AbsBatchConverter's nullable one, and reports progress via a callback.
 */
package com.github.calranix

import android.content.Context
import android.os.Parcelable

/**
 * Converts one item into one output.
 */
abstract class SingleConverter {

    abstract fun convertItem(
        context: Context,
        params: Parcelable,
        index: Int,
        progressCallback: (ConvertProgress) -> Unit
    ): ConvertResult

    abstract fun cancel()
}
