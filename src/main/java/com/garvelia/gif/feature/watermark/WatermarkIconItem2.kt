/*
 * Holds the URI of one icon listed by WatermarkIconAdapter2.
 */
package com.garvelia.gif.feature.watermark

import android.net.Uri

data class WatermarkIconItem2(
    val iconUri: Uri
)
