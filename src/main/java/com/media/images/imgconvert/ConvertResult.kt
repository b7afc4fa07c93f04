package com.media.images.imgconvert

import android.net.Uri

/** What [ConvertImpl] wrote: the new files' uris (empty when nothing was written) and why not. */
class ConvertResult {
    val uris = ArrayList<Uri>()
    var message: String = ""
}
