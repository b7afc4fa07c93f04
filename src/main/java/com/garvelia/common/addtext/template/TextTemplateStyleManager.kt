/*
 * Stores text templates as one JSON file each under filesDir/text_templates. Templates are listed
 * with the most recently modified first and deleted by id. Both calls create the directory if it
 * is missing.
 */
package com.garvelia.common.addtext.template

import android.content.Context
import com.lorretec.LogUtils
import java.io.File
import java.io.FileFilter
import kotlinx.serialization.json.Json

object TextTemplateStyleManager {

    val json = Json {
        prettyPrint = false
        // Lets files that carry fields this class lacks still decode.
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    fun getAll(context: Context): List<TextTemplateStyle> {
        val dir = File(context.filesDir, "text_templates").apply { mkdirs() }
        // listFiles returns null when the directory cannot be read, and that case yields an empty
        // list.
        val files = dir.listFiles(FileFilter { it.name.endsWith(".json") }) ?: return emptyList()

        return files.sortedByDescending { it.lastModified() }
            .mapNotNull { file ->
                try {
                    val content = file.readText()
                    // Blank files are skipped, and files that fail to decode are logged and
                    // skipped, so one bad file never empties the whole list.
                    if (content.isNotBlank()) {
                        json.decodeFromString<TextTemplateStyle>(content)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    LogUtils.warn("TextTemplateStyleMgr skip corrupted file: ${file.name}, ${e.message}")
                    null
                }
            }
    }

    fun deleteTemplate(context: Context, id: Long): Boolean {
        val dir = File(context.filesDir, "text_templates").apply { mkdirs() }
        val file = File(dir, "$id.json")
        // Expects the file to be named <id>.json. Returns false when the file is absent or the
        // delete fails.
        val deleted = file.exists() && file.delete()
        if (deleted) LogUtils.debug("TextTemplateStyleMgr deleteTemplate success: $id")
        return deleted
    }

}
