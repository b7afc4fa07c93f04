/*
 * Gathers several images from the shared multi-image picker and passes their Uris, in list order,
 * to the GIF maker. The Launcher starts it with a selection cap and a banner flag as extras, and
 * onImagesSelected receives the final list.
 */
package com.garvelia.gifmaker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.github.pelvenor.model.MediaItem
import com.garvelia.gif.feature.GifMakerActivity

class MultiImagePickerActivity : BaseMultiImagePickerActivity() {
    override fun getPickerTitle(): CharSequence = "测试"

    override fun onImagesSelected(list: MutableList<MediaItem>?) {
        // A null list, an empty list or a single image returns here without opening anything.
        if (list.isNullOrEmpty() || list.size < 2) return
        // Items with a null Uri stay in as null entries, so the list size always equals the number
        // of selected items.
        val imageUriList = ArrayList<Uri?>()
        for (i in 0 until list.size) {
            val mediaItem = list[i]
            val uri = mediaItem.uri
            imageUriList.add(uri)
        }
        GifMakerActivity.launchWithUris(this, imageUriList)
    }

    companion object Launcher {
        /**
         * Defaults to a cap of 9999 and no bottom banner; these extras use underscore-prefixed
         * keys, unlike MediaPickerActivity's.
         */
        fun launch(activity: Activity, maxCount: Int = 9999, bottomBanner: Boolean = false) {
            val intent = Intent(activity, MultiImagePickerActivity::class.java)
            intent.putExtra("_max_count", maxCount)
            intent.putExtra("_bottom_banner", bottomBanner)
            activity.startActivity(intent)
        }
    }


}
