/*
 * Sealed outcome type: Success holds a Uri, and Error holds a message and an optional cause.
 */
package com.garvelia.common.model

import android.net.Uri

sealed class GifResult {
  data class Success(val uri: Uri) : GifResult()
  data class Error(val errorMsg: String, val exception: Throwable?) : GifResult()
}
