/*
 * getResourceUri and loadDrawable mirror each other. loadDrawable resolves a Uri from
 * getResourceUri back through getIdentifier, and reads any other Uri from the ContentResolver
 * stream.
 */
package com.github.daldeno.base

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Resource helpers: a drawable resource as an android.resource Uri, and a drawable loaded from a
 * Uri (null when it can't be read).
 */
object ResHelper {

    @JvmStatic
    fun getResourceUri(context: Context, @DrawableRes resId: Int): Uri {
        val res = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(res.getResourcePackageName(resId))
            .appendPath(res.getResourceTypeName(resId))
            .appendPath(res.getResourceEntryName(resId))
            .build()
    }

    @JvmStatic
    fun loadDrawable(context: Context, uri: Uri): Drawable? {
        return try {
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && uri.pathSegments.size == 2) {
                // getIdentifier returns 0 for an unknown name, and then the stream path below is
                // tried.
                val id = context.resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], uri.authority)
                if (id != 0) return ContextCompat.getDrawable(context, id)
            }
            // A null stream gives null; use closes the stream after decoding.
            context.contentResolver.openInputStream(uri)?.use { input ->
                Drawable.createFromStream(input, uri.toString())
            }
        } catch (e: Exception) {
            null
        }
    }
}
