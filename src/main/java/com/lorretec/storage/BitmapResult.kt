/*
 * Result of a bitmap operation. Success carries a uri, width, height and size, defaulting to null
 * or zero, and Error carries an optional message.
 */
package com.lorretec.storage

import android.net.Uri

sealed class BitmapResult {
    data class Success(
        val uri: Uri? = null,
        val width: Int = 0,
        val height: Int = 0,
        val size: Long = 0
    ) : BitmapResult()
    
    data class Error(
        val message: String? = null
    ) : BitmapResult()
}
