/*
 * Builds a motion photo from a still image and a video. When the chosen range is not the whole
 * clip, it first trims the video into a timestamp-named cache file. It then passes the image and
 * video URIs to an auto-mode composer, removes the temporary file, and shows the compose result on
 * the main thread. A failed trim shows a toast on the main thread and returns without showing any
 * result.
 */
package com.media.images.features.trim

import android.net.Uri
import com.media.images.features.motion.encode.MotionPhotoComposerFactory
import com.lorretec.LogUtils as Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoToMotionActivity.saveMotionPhoto(
    trimStartMs: Long,
    trimEndMs: Long,
    videoDuration: Long,
    videoUri: Uri,
    imageFile: File
) {
    // 1. 裁剪视频（可选）
    val needTrim = !(trimStartMs <= 0 && trimEndMs >= videoDuration)
    val actualVideoUri: Uri
    val tempVideoFile = File(cacheDir, "trimmed_${System.currentTimeMillis()}.mp4")
    // The value of the try is whatever compose returns, and the finally block runs on every exit,
    // including the early return below, so the cache file is deleted whether trimming succeeded or
    // not.
    val result = try {
    
    if (needTrim) {
        Logger.log("need trim: ($trimStartMs ~ $trimEndMs)")
        
        // 使用 VideoTrimmer 进行视频裁剪
        val trimResult = VideoTrimmer.trim(
            context = this,
            sourceUri = videoUri,
            startMs = trimStartMs,
            endMs = trimEndMs,
            outputFile = tempVideoFile,
            false,
            autoLoopForFreezeFrame = false
        )
        
        if (trimResult.isFailure) {
            withContext(Dispatchers.Main) {
                android.widget.Toast.makeText(
                    this@saveMotionPhoto,
                    "视频裁剪失败: ${trimResult.exceptionOrNull()?.message}",
                    android.widget.Toast.LENGTH_LONG
                ).show()
            }
            return
        }
        
        actualVideoUri = Uri.fromFile(tempVideoFile)
    } else {
        actualVideoUri = videoUri
    }
    
    // 2. 使用 MotionPhotoComposerFactory 合成 Motion Photo
    val composer = MotionPhotoComposerFactory.create(MotionPhotoComposerFactory.Mode.AUTO)
    
    composer.compose(
        context = this,
        imageUri = Uri.fromFile(imageFile),
        videoUri = actualVideoUri,
        outputDirName = VideoToMotionActivity.getOutputDirName(this@saveMotionPhoto),
        baseName = "motion_${System.currentTimeMillis()}",
        cacheDir = this@saveMotionPhoto.cacheDir
    )
    
    } finally {
    // 3. 清理临时文件
    if (tempVideoFile.exists()) {
        tempVideoFile.delete()
    }
    }
    
    // 4. 在主线程中显示结果
    withContext(Dispatchers.Main) {
        showMotionPhotoResult(this@saveMotionPhoto, result)
    }
}
