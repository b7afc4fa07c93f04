/*
 * Starts saving the watermarked image on click, picking the GIF or still-image save routine on the
 * activity and running it in the activity's lifecycle scope.
 */
package com.garvelia.gif.feature.watermark

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.garvelia.gif.R
import kotlinx.coroutines.launch

class WatermarkSaveClickListener(
    val activity: AddWatermark2Activity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // With no image loaded there is no toast and no save.
        val inputUri = activity.imageUri ?: return
        Toast.makeText(activity, R.string.save_progress, Toast.LENGTH_SHORT).show()
        val isGif = activity.imageUriInfo.mimeType.lowercase().contains("gif")
        activity.lifecycleScope.launch {
            if (isGif) activity.saveGifWatermark(inputUri) else activity.saveImageWatermark(inputUri)
        }
    }
}
