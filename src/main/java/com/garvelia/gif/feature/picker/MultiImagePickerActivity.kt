/*
 * Watches the multi-image selection and, once two or more items are picked, sends their URIs to
 * GifMakerActivity under the "images" extra. Each qualifying change starts that activity again
 * with the whole current list.
 */
package com.garvelia.gif.feature.picker

import android.content.Intent
import android.net.Uri
import com.lorretec.media.MediaStoreItem
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.garvelia.gif.feature.GifMakerActivity

class MultiImagePickerActivity : BaseMultiImagePickerActivity() {

    companion object {
        const val RESULT_CANCELED = 0
    }

    override fun onSelectionChanged(selectedList: ArrayList<*>) {
        if (selectedList.size < 2) {
            return
        }
        val imageUris = ArrayList<Uri>()
        var i = 0
        val size = selectedList.size
        while (i < size) {
            // Each entry is cast to MediaStoreItem, so any other element type throws
            // ClassCastException.
            imageUris.add((selectedList[i] as MediaStoreItem).uri)
            i++
        }
        val intent = Intent(this, GifMakerActivity::class.java)
        intent.putExtra("images", imageUris)
        startActivity(intent)
    }

}
