package com.lorretec.media

import android.os.Environment

/**
 * Shared folders for images, by their path relative to the storage root.
 */
enum class StandardDirectoryImage(val path: String) {
    DCIM(Environment.DIRECTORY_DCIM)
}
