/*
 * Opens a geo: uri for a position in whatever app handles ACTION_VIEW, and shows a short toast
 * when no app can.
 */
package com.media.images.preview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.media.images.R

object MapOpener {

    /** Opens a map app at (latitude, longitude); zoom 0 leaves the zoom to the app. */
    fun open(context: Context, latitude: Double, longitude: Double, zoom: Int) {
        // For example, (48.85, 2.35) with zoom 12 gives "geo:48.85,2.35?q=48.85,2.35&z=12".
        val zoomPart = if (zoom > 0) "&z=$zoom" else ""
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude$zoomPart"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.cl_no_map_app, Toast.LENGTH_SHORT).show()
        }
    }
}
