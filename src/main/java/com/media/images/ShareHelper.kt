package com.media.images

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorretec.share.ShareOptions
import com.lorretec.share.ShareUtils

/**
 * Shares one uri, or the list uris when uri is null, through the system chooser.
 */
class ShareHelper(
    private val context: Context,
    private val mimeType: String,
    private val uri: Uri?,
    private val uris: List<Uri>? = null,
) {
    constructor(context: Context, mimeType: String, uris: List<Uri>) : this(context, mimeType, null, uris)

    fun share() {
        val all = ArrayList(uri?.let { listOf(it) } ?: uris.orEmpty())
        if (all.isEmpty()) return
        val intent = ShareUtils.buildShareIntent(context, mimeType, all, ShareOptions())
        context.startActivity(Intent.createChooser(intent, null))
    }
}
