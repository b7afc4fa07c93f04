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
        // These options are applied to this request only, so the RequestManager that Glide.with
        // returns keeps its defaults for later loads.
        val glide = Glide.with(context)
        val options = if (cacheOriginal) {
            RequestOptions()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        } else {
            RequestOptions()
        }
        // Requesting Drawable lets animated GIF sources decode as an animated drawable instead of
        // a static bitmap.
        var builder = glide.`as`(Drawable::class.java).load(obj).apply(options)
        builder.into(view)
    }

}
