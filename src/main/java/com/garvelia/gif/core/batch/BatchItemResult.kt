package com.garvelia.gif.core.batch

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome of one GIF of a batch compress: its row index and name, the engine mode, whether it
 * succeeded, the output file, the sizes before and after, the gallery Uri once saved, and the
 * engine's message. Sent to the result screens as a Parcelable list.
 */
@Parcelize
data class BatchItemResult(
    val index: Int,
    val displayName: String,
    val mode: String,
    val success: Boolean,
    val outputPath: String,
    val inputBytes: Long,
    val outputBytes: Long,
    val savedUri: Uri?,
    val message: String,
) : Parcelable
