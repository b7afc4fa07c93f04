/*
 * Fills in a MediaInfo with duration, width, height, rotation and MIME type read from a media Uri
 * through MediaMetadataRetriever. enrichMediaInfo chooses which getter to call from the MIME type
 * the MediaInfo already holds. Each getter creates its own retriever and opens the source through
 * setDataSource, which tries context+uri first and then a file descriptor. It reads the metadata
 * keys and releases the retriever in finally. Failures are logged and become null, or "" for
 * getMimeType, so callers never see an exception from these getters.
 */
package com.lorretec.media.query

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.lorretec.media.MediaInfo
import com.lorretec.media.MimeType
import java.io.FileNotFoundException

/**
 * 用于获取视频文件元数据的工具类。
 * 使用 [MediaMetadataRetriever] 提取视频的尺寸、时长、旋转角度等信息，
 * 并补全 [MediaInfo] 中缺失的数据。
 * 设置数据源时先用 context+uri，失败后使用 FileDescriptor 兜底。
 */
object VideoMetadataManager {

    /**
     * 补全/确保给定 [MediaInfo] 中的宽、高、方向与时长信息。
     * 视频类型获取视频信息，音频类型获取音频信息；
     * 其他类型先尝试获取视频信息，失败时再获取纯音频信息。
     * @param context 上下文
     * @param info 要填充的 [MediaInfo]
     */
    @JvmStatic
    fun enrichMediaInfo(context: Context, uri: Uri, info: MediaInfo) {
        // The branch is chosen from this value once. A MIME type that is neither video nor audio,
        // including an empty one, goes to the last branch.
        val mimeType = info.mimeType;
        if(MimeType.isVideo(mimeType)){ //先判断是否为视频
            val videoInfo = getVideoMetadata(context, uri)
            if(videoInfo != null){
                // Width, height, rotate and duration overwrite whatever the MediaInfo held before.
                // Only mimeType is protected when it is already set.
                info.width = videoInfo.width;
                info.height = videoInfo.height;
                info.rotate = videoInfo.rotate;
                info.duration = videoInfo.duration;
                if(info.mimeType.isEmpty() && videoInfo.mimeType.isNotEmpty()){ //只在原始MediaInfo还没有mimeType时保存
                    info.mimeType = videoInfo.mimeType
                }
            }
        }else if(MimeType.isAudio(mimeType)){
            val audioInfo = getAudioMetadata(context, uri);
            if(audioInfo != null){
                // For audio only duration is copied, so width, height and rotate keep their
                // previous values.
                info.duration = audioInfo.duration;
                if(info.mimeType.isEmpty() && audioInfo.mimeType.isNotEmpty()){ //只在原始MediaInfo还没有mimeType时保存
                    info.mimeType = audioInfo.mimeType
                }
            }
        }else{
            // This works as a fallback because getVideoMetadata returns null when the width or
            // height key is missing. A pure audio file therefore falls through to the audio read
            // in the else branch.
            val videoInfo = getVideoMetadata(context, uri)
            if(videoInfo != null){
                info.width = videoInfo.width;
                info.height = videoInfo.height;
                info.rotate = videoInfo.rotate;
                info.duration = videoInfo.duration;
                if(info.mimeType.isEmpty() && videoInfo.mimeType.isNotEmpty()){//只在原始MediaInfo还没有mimeType时保存
                    info.mimeType = videoInfo.mimeType
                }
            }else{//获取纯音频的信息
                val audioInfo = getAudioMetadata(context, uri);
                if(audioInfo != null){
                    info.duration = audioInfo.duration;
                    if(info.mimeType.isEmpty() && audioInfo.mimeType.isNotEmpty()){ //只在原始MediaInfo还没有mimeType时保存
                        info.mimeType = audioInfo.mimeType
                    }
                }
            }
        }
    }


    @JvmStatic
    fun getAudioMetadata(context: Context, uri: Uri): MediaInfo? {
        val retriever = MediaMetadataRetriever()
        return try {
            setDataSource(context, retriever, uri)
            // A missing or non-numeric duration becomes 0, which the check below turns into a null
            // result.
            val duration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toLongOrNull() ?: 0L
            //保存mimeType
            val mimeType = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE
            ) ?: ""

            // The duration must be strictly positive. For example, a reported "0" or a missing key
            // logs a warning and returns null.
            if (duration > 0) {
                val mediaInfo = MediaInfo();
                mediaInfo.duration = duration
                mediaInfo.mimeType = mimeType
                mediaInfo
            } else {
                Log.w(TAG, "Invalid audio metadata: duration=$duration")
                null
            }
        } catch (e: Exception) {
            // Exceptions from either setDataSource attempt or from extraction end here, so the
            // caller only sees null.
            Log.w(TAG, "Failed to get audio metadata for uri=$uri", e)
            null
        } finally {
            // This runs on success, on invalid data and on exceptions alike, so the native
            // retriever is always released.
            releaseRetriever(retriever)
        }
    }

    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String {
        val retriever = MediaMetadataRetriever()
        return try {
            setDataSource(context, retriever, uri)
            //保存mimeType
            val mimeType = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE
            ) ?: ""
            // Returning from inside try still runs finally, so the retriever is released before
            // the value reaches the caller. An empty string means the type is unknown or could not
            // be read.
            return mimeType;
        } catch (e: Exception) {
            Log.w(TAG, "Failed to get mimeType for uri=$uri", e)
            ""
        } finally {
            releaseRetriever(retriever)
        }
    }

    /**
     * 获取视频的 size信息，并封装成 [MediaInfo] 对象返回。
     * 涵盖了宽、高、时长、方向等关键参数。
     * @param context 上下文
     * @param videoUri: 视频 Uri
     * @return MediaInfo，若获取失败或关键信息无效则返回 null
     */
    @JvmStatic
    fun getVideoMetadata(context: Context, videoUri: Uri): MediaInfo? {
        val retriever = MediaMetadataRetriever()
        return try {
            setDataSource(context, retriever, videoUri)
            // Width and height stay null when the key is absent or not an integer. Rotation
            // instead defaults to 0 degrees.
            val width =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toIntOrNull()
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toIntOrNull()
            val rotation =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toIntOrNull() ?: 0
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull()
                    ?: 0L
            //保存mimeType
            val mimeType = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE
            ) ?: ""

            // All three values are required. A file without a video track has no width key, so it
            // yields null, and enrichMediaInfo relies on that to fall back to audio.
            if (width != null && height != null && duration > 0) {
                val mediaInfo = MediaInfo();
                mediaInfo.width = width
                mediaInfo.height = height
                mediaInfo.rotate = rotation
                mediaInfo.duration = duration
                mediaInfo.mimeType = mimeType
                mediaInfo
            } else {
                Log.w(
                    TAG,
                    "Invalid video metadata: width=$width, height=$height, duration=$duration"
                )
                null
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to get video metadata for uri=$videoUri", e)
            null
        } finally {
            releaseRetriever(retriever)
        }
    }

    // Retriever 释放工具
    private fun releaseRetriever(retriever: MediaMetadataRetriever) {
        try {
            retriever.release()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to release MediaMetadataRetriever", e)
        }
    }

    /**
     * 首选 context+uri 设置数据源，失败后使用 FileDescriptor 作为兜底
     * @param context 上下文
     * @param retriever MediaMetadataRetriever
     * @param videoUri video uri
     */
    private fun setDataSource(
        context: Context,
        retriever: MediaMetadataRetriever,
        videoUri: Uri
    ) {
        try {
            // On success the early return skips the file-descriptor fallback.
            retriever.setDataSource(context, videoUri)
            return
        } catch (e: Exception) {
            Log.w(TAG, "setDataSource with context+uri failed, try fallback fd", e)
        }

        try {
            // The Uri is opened read-only through ContentResolver, and use closes the descriptor
            // once setDataSource returns. A null descriptor is turned into FileNotFoundException
            // so it takes the same error path.
            context.contentResolver.openFileDescriptor(videoUri, "r")
                ?.use { pfd ->
                    retriever.setDataSource(pfd.fileDescriptor)
                } ?: throw FileNotFoundException("OpenFileDescriptor is null for Uri: $videoUri")
        } catch (e: Exception) {
            Log.e(TAG, "setDataSource fallback with fileDescriptor failed", e)
            // The exception is rethrown so the calling getter's catch logs it and returns null or
            // "".
            throw e
        }
    }

    private const val TAG = "VideoMetadataManager"
}
