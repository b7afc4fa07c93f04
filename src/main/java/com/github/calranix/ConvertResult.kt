package com.github.calranix

import android.net.Uri

/**
 * Result of converting one item: the output's Uri, or why it failed.
 */
sealed class ConvertResult {
    data class Single(val uri: Uri) : ConvertResult()

    data class Failure(val error: Throwable) : ConvertResult()
}
