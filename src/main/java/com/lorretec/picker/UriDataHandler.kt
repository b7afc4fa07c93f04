/*
 * Implements DataHandler for Uri results: getFolders returns null and handleItem always throws
 * NullPointerException. In MediaLoader.queryItems, any row that passes the filters therefore ends
 * in the catch block with an empty list, while a query whose rows are all filtered out returns
 * null.
 */
package com.lorretec.picker

import android.database.Cursor
import android.net.Uri

class UriDataHandler : DataHandler<Uri> {
    override fun getFolders(): ArrayList<*>? {
        return null
    }

    override fun handleItem(
        id: Long,
        cursor: Cursor,
        extraItems: ArrayList<String>,
        uri: Uri,
        displayName: String,
        mimeType: String,
        size: Long,
        dateAdded: Long,
        timestamp: Long,
        path: String,
        relativePath: String
    ): Uri {
        throw NullPointerException()
    }
}
