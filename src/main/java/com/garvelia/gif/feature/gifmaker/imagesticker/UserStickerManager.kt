/*
 * Keeps one process-wide, in-memory list of UserSticker entries and stores it as JSON in
 * sticker.json under filesDir/stickers, where the sticker images live too. loadStickers fills the
 * list from disk, and saveStickers writes the whole list back. Both swallow exceptions and only
 * print them.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.content.Context
import android.net.Uri
import com.garvelia.gif.feature.gifmaker.imagesticker.model.UserSticker
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object UserStickerManager {
    val stickers = mutableListOf<UserSticker>()

    fun getStickerFile(context: Context, sticker: UserSticker): File {
        val stickersDir = File(context.filesDir, "stickers")
        // mkdirs runs on every call so that the parent directory of the returned path exists,
        // although the file itself may not.
        stickersDir.mkdirs()
        return File(stickersDir, sticker.fileName)
    }

    fun getStickerExtension(context: Context, uri: Uri): String {
        // A null or unrecognised MIME type falls back to "png".
        return when (context.contentResolver.getType(uri)) {
            "image/png" -> "png"
            "image/jpeg" -> "jpg"
            "image/webp" -> "webp"
            else -> "png"
        }
    }

    fun saveStickers(context: Context) {
        try {
            // The whole list is serialized each time and overwrites the previous file.
            val json = Json.encodeToString(stickers)

            val stickerBaseDir = File(context.filesDir, "stickers")
            stickerBaseDir.mkdirs()

            File(stickerBaseDir, "sticker.json").writeText(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadStickers(context: Context) {
        // The list is read from disk only while it is empty, so later calls keep the in-memory
        // list even if the file has changed.
        if (stickers.isNotEmpty()) {
            return
        }

        stickers.clear()

        val stickerBaseDir = File(context.filesDir, "stickers")
        stickerBaseDir.mkdirs()

        val configFile = File(stickerBaseDir, "sticker.json")
        // On first run there is no file, so the list stays empty.
        if (!configFile.exists()) return

        try {
            val jsonString = configFile.readText()
            // Entries are added only after the whole file decodes, so a parse failure leaves the
            // list empty.
            stickers.addAll(Json.decodeFromString(ListSerializer(UserSticker.serializer()), jsonString))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
