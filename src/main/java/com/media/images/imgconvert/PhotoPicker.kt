/*
 * Wraps PictureSelector: it opens the image gallery with a selection limit, uses Glide to load
 * thumbnails, and passes the picked LocalMedia list or a cancel to an OnPickResultListener. A
 * separate step turns the picked items into MediaItem objects with uri, MIME type, byte size and
 * pixel size.
 */
package com.media.images.imgconvert

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lorretec.picker.MediaItem

/** Picks up to maxCount photos with PictureSelector's gallery. */
object PhotoPicker {

    fun pickPhotos(activity: Activity, maxCount: Int, listener: OnPickResultListener<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxCount)
            .setImageEngine(GlideEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The result is copied into a new list so it matches the listener's element type,
                // which allows nulls.
                override fun onResult(result: ArrayList<LocalMedia>) = listener.onResult(ArrayList(result))
                override fun onCancel() = listener.onCancel()
            })
    }

    /** The picked photos as media items; a size the picker left unset is read from the file. */
    fun toMediaItems(list: List<LocalMedia?>): ArrayList<MediaItem> = list.filterNotNull().mapTo(ArrayList()) { media ->
        var width = media.width
        var height = media.height
        // A width or height of zero or less is treated as unset. inJustDecodeBounds reads only the
        // image header, so no pixels are decoded.
        if (width <= 0 || height <= 0) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // realPath is preferred and path is the fallback. If the file cannot be decoded, the
            // bounds are left at -1 by -1.
            BitmapFactory.decodeFile(media.realPath ?: media.path, bounds)
            width = bounds.outWidth
            height = bounds.outHeight
        }
        // Null entries were removed by filterNotNull, so the result can be shorter than the input
        // list.
        MediaItem(UriResolver.toUri(media), media.mimeType.orEmpty(), media.size, Size(width, height))
    }

    /** The gallery's thumbnails, through Glide. */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * Glide loads the image at maxWidth by maxHeight instead of the view's size.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        /**
         * Album covers and grid cells use the plain load, with no size limit.
         */
        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        /**
         * Pauses every Glide request tied to this context until resumeRequests is called.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
