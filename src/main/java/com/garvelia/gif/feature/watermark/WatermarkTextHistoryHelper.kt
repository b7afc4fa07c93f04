/*
 * Keeps a most-recent-first list of watermark texts as a JSON array file under the app's files
 * directory. Adding a text reads the whole file, puts the text at the front, trims the list to the
 * cap and rewrites the file. Read and write errors are printed and swallowed, so an unreadable
 * file loads as an empty list.
 */
package com.garvelia.gif.feature.watermark

import android.content.Context
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import org.json.JSONArray

class WatermarkTextHistoryHelper(val context: Context) {

    companion object {
        /**
         * Entries past this count are dropped from the end, oldest first.
         */
        private const val MAX_HISTORY_COUNT = 50
    }

    fun historyFile(): File {
        val dir = File(File(context.filesDir, "features"), "watermark")
        return File(dir, "text_history.json")
    }

    fun loadHistory(): List<String> {
        val file = historyFile()
        if (!file.exists()) return emptyList()
        return try {
            FileReader(file).use { reader ->
                val json = reader.readText()
                val array = org.json.JSONArray(json)
                val result = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    result.add(array.getString(i))
                }
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun addHistoryText(text: String) {
        if (text.isBlank()) return
        val history = ArrayList(loadHistory())
        // Removes an earlier equal entry so the text appears once, e.g. [b, a] plus a gives [a,
        // b].
        history.remove(text)
        history.add(0, text)
        while (history.size > MAX_HISTORY_COUNT) {
            history.removeAt(history.size - 1)
        }
        saveHistory(history)
    }

    fun saveHistory(history: ArrayList<String>) {
        try {
            val file = historyFile()
            file.parentFile?.mkdirs()
            val array = org.json.JSONArray()
            history.forEach { array.put(it) }
            FileWriter(file).use { writer ->
                writer.write(array.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
