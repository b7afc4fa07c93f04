package com.media.images

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.lorretec.LogUtils
import java.io.File

/**
 * Deletes the images the tools show and saves the ones they make, through the media store.
 */
object FileDeleter {

    /**
     * Deletes uri at once (a file, or a media-store row this app may delete). False when the
     * system must ask the user first: then [requestDelete].
     */
    @JvmStatic
    fun delete(resolver: ContentResolver, uri: Uri): Boolean {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: return false).delete()
        }
        return try {
            resolver.delete(uri, null, null) > 0
        } catch (e: SecurityException) {
            LogUtils.warn("FileDeleter: delete needs the user's consent: ${e.message}")
            false
        }
    }

    /**
     * Asks the user to let the app delete uri; launcher gets RESULT_OK once it is gone.
     */
    @JvmStatic
    fun requestDelete(launcher: ActivityResultLauncher<IntentSenderRequest>, resolver: ContentResolver, uri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pending = MediaStore.createDeleteRequest(resolver, listOf(uri))
            launcher.launch(IntentSenderRequest.Builder(pending.intentSender).build())
            return
        }
        try {
            resolver.delete(uri, null, null)
        } catch (e: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is android.app.RecoverableSecurityException) {
                launcher.launch(IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build())
            } else {
                LogUtils.error("FileDeleter: delete failed: ${e.message}")
            }
        }
    }

    /**
     * Writes bitmap as displayName into the program's save folder; returns the new uri, or null.
     */
    @JvmStatic
    fun saveImage(displayName: String, resolver: ContentResolver, bitmap: Bitmap, quality: Int, format: Bitmap.CompressFormat): Uri? {
        val mimeType = when (format) {
            Bitmap.CompressFormat.PNG -> "image/png"
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            else -> "image/webp"
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.WIDTH, bitmap.width)
            put(MediaStore.MediaColumns.HEIGHT, bitmap.height)
            put(MediaStore.MediaColumns.RELATIVE_PATH, OutputPathHolder.outputPath())
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            resolver.openOutputStream(uri)!!.use { bitmap.compress(format, quality, it) }
            uri
        } catch (e: Exception) {
            LogUtils.error("FileDeleter: save image failed: ${e.message}")
            resolver.delete(uri, null, null)
            null
        }
    }
}
