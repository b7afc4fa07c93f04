/*
 * Loader whose suspending load call returns MediaFolder entries.
 */
package com.github.pelvenor

import com.lorretec.picker.MediaFolder

internal class MediaFoldersLoader() {

  suspend fun load(): ArrayList<MediaFolder> {

    TODO()

  }

}
