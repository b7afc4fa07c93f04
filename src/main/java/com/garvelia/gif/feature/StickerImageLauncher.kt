/*
 * Copies the image at a content Uri into a per-draft folder under the app's files directory, then
 * adds it as a sticker. The copy runs on the IO dispatcher; afterwards execution returns to the
 * caller's context, where a failure shows a toast and success passes the file's absolute path to
 * addImageSticker.
 */
package com.garvelia.gif.feature

import android.net.Uri
import android.widget.Toast
import com.garvelia.R
import com.garvelia.gif.feature.gifmaker.imagesticker.UserStickerManager
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickerImageLauncher(
  private val holder: GifMakerActivity,
  private val uri: Uri
) {

  suspend fun run() {
    val imageFile = withContext(Dispatchers.IO) {
      val name: String = holder.gifMakerHolder.config.draftId
      val gifDir = File(holder.filesDir, "gif")
      // The gif folder and the draft folder named by draftId are created when absent.
      if (!gifDir.exists()) {
        gifDir.mkdirs()
      }
      val targetDir = File(gifDir, name)
      if (!targetDir.exists()) {
        targetDir.mkdirs()
      }
      val extension = UserStickerManager.getStickerExtension(holder, uri)
      // The file name is a random name with the extension, so each sticker keeps its own file.
      val gifFile = File(targetDir, "${UUID.randomUUID()}.$extension")
      try {
        // A null stream returns the file without writing it, so the exists check below treats it
        // as a failure.
        val inputStream = holder.contentResolver.openInputStream(uri) ?: return@withContext gifFile
        inputStream.use { input ->
          FileOutputStream(gifFile).use { output ->
            input.copyTo(output, 8192)
          }
        }
        gifFile
      } catch (e: Exception) {
        e.printStackTrace()
        // Any error while opening or copying yields null, which also ends in the failure toast.
        null
      }
    }

    if (imageFile == null || !imageFile.exists()) {
      Toast.makeText(holder, holder.getString(R.string.gifmaker_sticker_save_failed), Toast.LENGTH_SHORT).show()
      return
    }

    holder.addImageSticker(imageFile.absolutePath)
  }
}
