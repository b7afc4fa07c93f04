/*
 * Imports images the user picked into the app's files/stickers folder and registers them with
 * UserStickerManager. The MIME check runs on the calling thread. Copying runs on Dispatchers.IO
 * inside the owner's lifecycleScope, and the callback then runs back on that scope's main
 * dispatcher. The sticker list is saved once at the end, and only if at least one file was copied.
 * If the lifecycle is destroyed first, the coroutine is cancelled and the callback never runs.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garvelia.gif.feature.gifmaker.imagesticker.model.UserSticker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerImportHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val contentResolver: ContentResolver,
    private val callback: (success: Int, failed: Int, skipped: Int) -> Unit
) {

    fun handleSelectedImages(selectedUris: List<Uri>) {
        // Only JPEG, PNG and WebP pass. A Uri whose type is null or any other type counts as
        // skipped.
        val validImageUris = selectedUris.filter { uri ->
            when (contentResolver.getType(uri)) {
                "image/jpeg", "image/png", "image/webp" -> true
                else -> false
            }
        }
        // For example, if 5 images are picked and 3 pass the filter, 2 are skipped.
        val skippedCount = selectedUris.size - validImageUris.size
        lifecycleOwner.lifecycleScope.launch {
            val successCount = withContext(Dispatchers.IO) {
                var count = 0
                validImageUris.forEach { uri ->
                    try {
                        val type = UserStickerManager.getStickerExtension(context, uri)
                        val outputDir = File(context.filesDir, "stickers").apply { mkdirs() }
                        var stamp = System.currentTimeMillis()
                        // Files are named after the current millisecond, and the number is raised
                        // until no file with that name exists, so two imports in the same
                        // millisecond never overwrite each other; 1700.png being taken leads to
                        // 1701.png.
                        while (File(outputDir, stamp.toString() + "." + type).exists()) stamp++
                        val filename = stamp.toString() + "." + type
                        val outputFile = File(outputDir, filename)
                        // A null stream skips this Uri without counting it, so it shows up in the
                        // failed count.
                        val input = context.contentResolver.openInputStream(uri) ?: return@forEach
                        input.use { outputFile.outputStream().use { output -> input.copyTo(output, 8192) } }
                        // The sticker is inserted at index 0, so the newest import appears first.
                        UserStickerManager.stickers.add(0, UserSticker(filename, ""))
                        count++
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The save happens once after the loop instead of after each file, and is skipped
                // when nothing was copied.
                if (count > 0) UserStickerManager.saveStickers(context)
                count
            }
            // Failures cover both exceptions and null streams. For example, 3 valid images with 2
            // copied gives 1 failed.
            val failedCount = validImageUris.size - successCount

            callback(successCount, failedCount, skippedCount)
        }
    }

}
