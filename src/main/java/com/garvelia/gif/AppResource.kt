/*
 * Lists the PNG files in the sticker/emoji asset folder and wraps each asset-relative path in an
 * EmojiItem. A null listing or an IOException yields an empty list.
 */
package com.garvelia.gif

import android.content.Context
import android.content.res.AssetManager

import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem

import java.io.IOException

object AppResource {
    fun loadEmojiStickers(context: Context): List<EmojiItem> {
        val assets = context.assets
        val root = "sticker/emoji"
        try {
            val allNames = assets.list(root) ?: return emptyList()

            val filterNames = allNames.filter { name ->
                name.endsWith(".png")
            }

            // Paths stay relative to the assets root, in the form sticker/emoji/<name>.png.
            return filterNames.map { name ->
                EmojiItem("$root/$name")
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return emptyList()
    }
}
