package com.lorretec.share

import android.content.ClipData
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.FileUriExposedException
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.lorretec.LogUtils
import com.lorretec.UriUtils
import com.lorretec.utils.IOUtils

import java.io.File

object ShareUtils {

    /**
     * 根据分享内容构建可用于分享的 Intent
     *
     * @param context 上下文
     * @param mimeType 内容类型
     * @param uris 内容 Uris（ArrayList<Uri>，支持一个或多个）
     * @param options 分享选项参数
     * @return 用于分享的 Intent
     */
    fun buildShareIntent(
        context: Context,
        mimeType: String,
        uris: ArrayList<Uri>,
        options: ShareOptions,
    ): Intent {
        // One uri gives ACTION_SEND with a single EXTRA_STREAM, and two or more give
        // ACTION_SEND_MULTIPLE with a list. For example, three uris make isMulti true.
        val isMulti = uris.size > 1
        val action = if (isMulti) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
        val intent = Intent(action)
        // 目标包名
        val packageName = options.packageName
        val className = options.className
        // A target is set only when packageName is non-empty. A className without a package is
        // ignored.
        if (!packageName.isNullOrEmpty()) {
            if (!className.isNullOrEmpty()) {
                // 直接定位到指定的 Activity
                intent.component = ComponentName(packageName, className)
            } else {
                // 仅限定包名，由系统选择合适的 Activity
                intent.setPackage(packageName)
            }
        }
        intent.type = mimeType
        if (isMulti) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, uris.first())
        }
        // 赋予接收方读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // 构建包含全部 uri 的 ClipData
        val clip = ClipData.newUri(context.contentResolver, "shared_files", uris.first())
        // The ClipData starts from uris.first() and the loop adds indices 1 to size-1, so three
        // uris give three items. An empty list makes first() throw NoSuchElementException.
        for (i in 1 until uris.size) {
            clip.addItem(ClipData.Item(uris[i]))
        }
        // Placing the uris in clipData lets FLAG_GRANT_READ_URI_PERMISSION apply to each of them,
        // not only to the extra.
        intent.clipData = clip
        return intent
    }

    /**
     * 分享指定 uri 的内容
     *
     * @param context 上下文
     * @param uri uri
     * @param mimeType 内容类型
     * @param options 分享选项参数
     */
    fun shareUri(context: Context, uri: Uri, mimeType: String, options: ShareOptions) {
        val uris = arrayListOf(uri)
        if (uris.isEmpty()) {
            LogUtils.warn("ShareUtils: uri list is empty")
            return
        }

        var inputMimeType = mimeType
        // A blank mimeType triggers automatic resolution. A non-blank one is used as given.
        if (inputMimeType.isBlank()) {
            var metaMimeType = ""
            // 给了空内容类型，尝试自动解析
            // 尝试通过 MediaMetadataRetriever 获得该 uri 的 mimeType
            var mediaMetaRetriever: MediaMetadataRetriever? = null
            try {
                // The MIME key works only for sources the retriever can parse. Other sources
                // throw, and the exception is only printed. The finally block releases the
                // retriever in both cases.
                mediaMetaRetriever = MediaMetadataRetriever()
                mediaMetaRetriever.setDataSource(context, uri)
                metaMimeType =
                    mediaMetaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                IOUtils.releaseMetadataRetriever(mediaMetaRetriever)
            }
            // Fallback: query the MIME_TYPE column. Only the first row is read, and a null or
            // empty cursor leaves the type empty.
            if (TextUtils.isEmpty(metaMimeType)) {
                // MediaMetadataRetriever 解析无果，尝试通过 ContentResolver 获得 uri 的 mimeType
                val contentResolver = context.contentResolver
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)
                    metaMimeType = when {
                        cursor == null -> {
                            LogUtils.warn("getMimeType get a empty cursor: $uri")
                            ""
                        }
                        cursor.moveToFirst() -> {
                            UriUtils.readMimeType(cursor)
                        }
                        else -> ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The cursor is closed even when the query or the read throws.
                    cursor?.close()
                }
            }
            // A blank result is normalized to "" so that the check below stops the share.
            inputMimeType = if (metaMimeType.isBlank()) "" else metaMimeType
        }

        if (inputMimeType.isEmpty()) {
            LogUtils.warn("ShareUtils: mimeType is empty or cannot be resolved")
            return
        }

        val dstUris = ArrayList<Uri>()
        for (srcUri in uris) {
            var dstUri: Uri? = srcUri
            // Content uris pass unchanged, file uris are converted, and uris with any other scheme
            // are kept but logged as errors.
            when (srcUri.scheme) {
                ContentResolver.SCHEME_CONTENT -> {
                    // content:// 可直接分享
                }
                ContentResolver.SCHEME_FILE -> {
                    // 将 file:// 转换为 content://（FileProvider），以便在分享时显式授予读取权限
                    val path = srcUri.path
                    if (path.isNullOrEmpty()) {
                        LogUtils.warn("ShareUtils: file uri path is null or empty")
                        dstUri = null
                    } else {
                        val file = File(path)
                        if (file.exists()) {
                            // getUriForFile throws IllegalArgumentException when no provider with
                            // this authority is configured or the file lies outside its paths.
                            // This call is not inside a try, so the exception reaches the caller.
                            dstUri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".FileProvider",
                                file,
                            )
                        } else {
                            LogUtils.warn("ShareUtils: file not exists: $path")
                            // A missing file is dropped from the share rather than aborting it.
                            dstUri = null
                        }
                    }
                }
                else -> {
                    // 其他协议仅记录错误日志，uri 保持不变
                    LogUtils.error("ShareUtils: unsupported uri scheme: ${srcUri.scheme}")
                }
            }
            // 收集可用的转换结果
            dstUri?.let { validUri ->
                dstUris.add(validUri)
            }
        }

        val packageName = options.packageName
        // 检查目标分享的目标应用是否安装
        if (!packageName.isNullOrEmpty() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            var isTargetPackageInstalled = false
            try {
                isTargetPackageInstalled = context.packageManager
                    .getLaunchIntentForPackage(packageName) != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!isTargetPackageInstalled) {
                LogUtils.error("ShareUtils: target package not installed: ${options.packageName}")
                return
            }
        }

        // If every uri was dropped, dstUris is empty. buildShareIntent then throws
        // NoSuchElementException, which the last catch logs as a failed share. A null title
        // becomes an empty chooser title.
        try {
            val shareIntent = buildShareIntent(context, inputMimeType, dstUris, options)
            context.startActivity(Intent.createChooser(shareIntent, options.title ?: ""))
        } catch (e: FileUriExposedException) {
            LogUtils.log("ShareUtils: FileUriExposedException: " + e.message)
        } catch (e: SecurityException) {
            // 安全异常，例如权限不足等。
            LogUtils.log("ShareUtils: SecurityException: " + e.message)
        } catch (e: Exception) {
            // 其他异常类型统一输出
            LogUtils.log("ShareUtils: share failed: " + e.message)
        }
    }

    /**
     * 分享指定 uri 的内容
     *
     * @param context 上下文
     * @param uri uri
     * @param mimeType 内容类型
     */
    @JvmStatic
    fun shareUriWithDefaults(context: Context, uri: Uri, mimeType: String) {
        // Shares with no target package and no chooser title.
        shareUri(context, uri, mimeType, ShareOptions())
    }
}
