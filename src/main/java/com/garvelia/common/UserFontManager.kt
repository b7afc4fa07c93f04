/*
 * Builds the list of user fonts in the order saved in font_order.json, then appends files missing
 * from that order alphabetically. It then rewrites the order file so the file drops vanished names
 * and includes new ones. listFontItems reads the directory that importFonts fills and ends by
 * calling saveFontOrder, which also stores any order a caller passes in.
 */
package com.garvelia.common

import android.content.Context
import com.garvelia.common.addtext.FontItem
import com.garvelia.common.addtext.model.FontSourceType
import java.io.File
import org.json.JSONArray
import unnamed.ResourceFileFilter

class UserFontManager(private val context: Context) {

    fun listFontItems(): ArrayList<FontItem> {
        val itemList = ArrayList<FontItem>()
        val userFontDir = File(context.filesDir, "font_user")
        if (!userFontDir.exists()) {
            userFontDir.mkdirs()
        }

        // --- 数据准备 ---
        val allAvailableFiles = userFontDir.listFiles(ResourceFileFilter(2))
            ?.associateBy { it.name } ?: emptyMap()

        val newSavedOrder = ArrayList<String>()
        val processedFileNames = mutableSetOf<String>()

        val orderFile = File(userFontDir, "font_order.json")

        // --- 步骤一：处理已排好序的字体 ---
        if (orderFile.exists()) {
            // Corrupt JSON stops reading at the bad point. Fonts placed before it keep their spot,
            // and the rest fall to step two.
            try {
                val orderJsonString = orderFile.readText()
                val jsonArray = JSONArray(orderJsonString)
                for (i in 0 until jsonArray.length()) {
                    val fileName = jsonArray.getString(i)
                    // Names with no file on disk are skipped and so vanish from the rewritten
                    // order.
                    allAvailableFiles[fileName]?.let { file ->
                        itemList.add(
                            FontItem(
                                FontSourceType.FILE,
                                file.nameWithoutExtension,
                                file.absolutePath
                            )
                        )
                        processedFileNames.add(fileName)
                        newSavedOrder.add(fileName)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // --- 步骤二：处理新添加的字体 ---
        allAvailableFiles.keys
            .filterNot { it in processedFileNames }
            .sorted()
            .forEach { fileName ->
                val file = allAvailableFiles[fileName]!!
                // For example, order [b.ttf] with files a.ttf, b.ttf and c.otf gives b, a, c, and
                // that sequence is saved.
                itemList.add(
                    FontItem(
                        FontSourceType.FILE,
                        file.nameWithoutExtension,
                        file.absolutePath
                    )
                )
                newSavedOrder.add(fileName)
            }

        // --- 步骤三：自动维护并更新 JSON 文件 ---
        saveFontOrder(fontOrderList = newSavedOrder)
        return itemList
    }

    /**
     * Replaces the whole order file with the given names; write errors are only logged.
     */
    fun saveFontOrder(fontOrderList: ArrayList<String>) {
        try {
            val jsonArray = JSONArray()
            for (fileName in fontOrderList) {
                jsonArray.put(fileName)
            }
            val userFontDir = File(context.filesDir, "font_user")
            if (!userFontDir.exists()) {
                userFontDir.mkdirs()
            }
            File(
                userFontDir,
                "font_order.json"
            ).writeText(jsonArray.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
