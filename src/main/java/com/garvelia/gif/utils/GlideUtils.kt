package com.garvelia.gif.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

//加载图片
object GlideUtils {

    fun loadImage(
        context: Context,
        obj: Any,
        view: ImageView,
        cacheOriginal: Boolean = false
    ) {
        // applyDefaultRequestOptions changes the defaults of the RequestManager that Glide.with
        // returns, so later loads through that same manager inherit them.
        val glide = if (cacheOriginal) {
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
        } else {
            Glide.with(context)
        }
        // Requesting Drawable lets animated GIF sources decode as an animated drawable instead of
        // a static bitmap.
        var builder = glide.`as`(Drawable::class.java).load(obj)
        builder.into(view)
    }

}
