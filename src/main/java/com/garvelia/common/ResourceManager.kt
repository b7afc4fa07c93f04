/*
 * Imports user-picked fonts into the app's private font_user directory, loads typefaces from
 * assets or files, downloads files over HTTP and works out file names for URIs. importFonts runs
 * copyFont for each URI. copyFont names the target with getFileNameFromUri, checks the extension
 * and the target path, then streams the bytes, turning every failure into a message. The typeface
 * loaders return null instead of throwing, while the suspend download throws.
 */
package com.garvelia.common

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import com.lorretec.LogUtils
import com.garvelia.common.addtext.model.FontImportResult
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request

object ResourceManager {

    // 复制文件到 App 内部存储。
    fun importFonts(context: Context, uriList: List<Uri>): FontImportResult {
        // This is the same directory that UserFontManager.listFontItems reads, so imported fonts
        // show up on its next listing.
        val userFontDir = File(context.filesDir, "font_user")

        if (!userFontDir.exists()) {
            userFontDir.mkdirs()
        }

        // --- 数据容器 ---
        val errorMessages = mutableListOf<String>() // 装复制失败的错误原因
        var successCount = 0

        // --- 核心循环 ---
        uriList.forEach { uri ->
            val result = copyFont(context, userFontDir, uri)
            if (result == null) {
                // 复制成功 (返回值是 null)
                successCount++
            } else {
                // 复制失败 (返回值是错误原因)
                LogUtils.warn(result)
                errorMessages.add(result)
            }
        }

        // --- 生成最终报告 ---
        return FontImportResult(ArrayList(errorMessages), successCount, errorMessages.size)
    }

    /**
     * Any exception from opening, naming or copying becomes a message. Returns inside use exit
     * copyFont directly and still close the input.
     */
    private fun copyFont(context: Context, userFontDir: File, uri: Uri): String? {
        return try {
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return "无法打开输入流: uri=$uri"
            inputStream.use { input ->
                // 获取文件名
                val fileName = getFileNameFromUri(context.contentResolver, uri)
                // Lowercasing only serves the check, so Font.TTF passes and is saved as Font.TTF.
                // An empty name fails the check and is reported as unsupported.
                val lowerCaseFileName = fileName.lowercase()
                // 校验后缀
                if (lowerCaseFileName.endsWith(".ttf") || lowerCaseFileName.endsWith(".otf")) {
                    val destFile = File(userFontDir, fileName)
                    // Rejects names that resolve outside the directory, such as ../x.ttf, whose
                    // canonical path no longer starts with the directory path plus a separator.
                    if (!destFile.canonicalPath.startsWith(userFontDir.canonicalPath + File.separator)) {
                        return "不支持的字体文件名: $fileName"
                    }

                    // 如果已存在，先删除旧文件再覆盖
                    if (destFile.exists()) {
                        val deleted = destFile.delete()
                        // A failed delete stops before any bytes are written, leaving the old file
                        // in place.
                        if (!deleted) return "无法删除已存在的字体文件: ${destFile.absolutePath}"
                    }

                    destFile.outputStream().use { output ->
                        input.copyTo(output)
                    }

                    null // 成功，返回 null
                } else {
                    "不支持的字体格式: $fileName" // 文件格式不支持，返回错误原因
                }
            }
        } catch (e: Exception) {
            "复制字体失败: uri=$uri, error=${e.message}"
        }
    }


    fun loadTypefaceFromAsset(context: Context, assetPath: String): Typeface? {
        return try {
            // An empty path gives null without touching assets; a load failure is logged and also
            // gives null.
            if (assetPath.isNotEmpty()) {
                // 通过 AssetManager 从 assets 目录加载
                return Typeface.createFromAsset(context.assets, assetPath)
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null // 失败时返回 null
        }
    }

    fun loadTypefaceFromFile(path: String): Typeface? {
        val file = File(path)
        if (file.exists()) {
            try {
                return Typeface.createFromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    suspend fun downloadFileToSuspend(url: String, file: File) {
        // The blocking execute runs on the IO dispatcher; network and write exceptions reach the
        // caller.
        withContext(Dispatchers.IO) {
            val client = OkHttpClient.Builder()
                .connectionSpecs(
                    listOf(
                        ConnectionSpec.MODERN_TLS,
                        ConnectionSpec.CLEARTEXT
                    )
                ).build()

            val request = Request.Builder()
                .url(url)
                .build()

            val realCall = client.newCall(request)
            realCall.execute().use { response ->

            if (response.isSuccessful) {
                // If the body is null, the output stream has already created or truncated the
                // file, which stays empty.
                file.parentFile?.mkdirs()
                file.outputStream().use { output ->
                    response.body?.byteStream()?.copyTo(output)
                }
            } else {
                // A non-2xx status throws with its code before the target file is opened.
                throw IOException("下载失败：" + response.code)
            }
            }
        }
    }

    fun getFileNameFromUri(contentResolver: ContentResolver, uri: Uri): String {
        LogUtils.debug("getFileNameFromUri: uri= ${uri.path}, uri decode= ${runCatching { URLDecoder.decode(uri.path, "UTF-8") }.getOrNull()}")
        var fileName = when (uri.scheme) {
            "content" -> {
                // Uses the first row's DISPLAY_NAME; a null cursor, an empty cursor or a missing
                // column gives an empty name.
                contentResolver.query(
                    uri,
                    null,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex != -1) {
                            cursor.getString(nameIndex)
                        } else ""
                    } else ""
                } ?: ""
            }

            "file" -> File(uri.path ?: "").name
            else -> ""
        }

        if (fileName.isEmpty()) {
            // Falls back to the last segment of the URL-decoded path, so /fonts/My%20Font.ttf
            // gives My Font.ttf. A decode error keeps the name empty.
            uri.path?.let {
                try {
                    val decodePath = URLDecoder.decode(it, "UTF-8")
                    fileName = decodePath.substringAfterLast('/', "")
                } catch (_: Exception) {
                }
            }
        }

        if (fileName.isEmpty()) {
            val stringUri = uri.toString()
            val index = stringUri.indexOf(".")
            if (index != -1) {
                val extension = stringUri.substring(index)
                fileName = "${System.currentTimeMillis()}${extension}"
            }
        }

        LogUtils.debug("font file name: $fileName")
        return fileName
    }

    /**
     * Returns the absolute path of the first file, in array order, whose name contains the suffix
     * anywhere, or an empty string if none does.
     */
    fun findFilePathBySuffix(files: Array<File>, suffix: String): String {
        files.forEach {
            if (it.name.contains(suffix)) {
                return it.absolutePath
            }
        }
        return ""
    }
}
