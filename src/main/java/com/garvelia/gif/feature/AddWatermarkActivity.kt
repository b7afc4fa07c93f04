/*
 * Screen for adding a watermark to an image, built on BaseAddWatermarkActivity. start gathers the
 * save folder and two watermark drawables as URIs, then launches this class through the base
 * launcher. When the base reports a saved result, that URI is opened in GifResultActivity.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.net.Uri
import com.media.images.features.watermark.BaseAddWatermarkActivity
import com.garvelia.R
import com.garvelia.gif.getSaveFolderPath
import drawables.DrawableUris

class AddWatermarkActivity : BaseAddWatermarkActivity() {

    override fun onWatermarkSaved(gifUri: Uri) {
        GifResultActivity.start(this, gifUri)
    }

    companion object {
        fun start(activity: Activity, imageUri: Uri) {
            val saveFolderPath = getSaveFolderPath()
            val watermarkUris = listOf(
                DrawableUris.toUri(activity, R.drawable.wm_gif_v1),
                DrawableUris.toUri(activity, R.drawable.wm_gif_v2)
            )

            BaseAddWatermarkActivity.launch(
                activity,
                AddWatermarkActivity::class.java,
                imageUri,
                saveFolderPath,
                watermarkUris
            )
        }
    }
}
