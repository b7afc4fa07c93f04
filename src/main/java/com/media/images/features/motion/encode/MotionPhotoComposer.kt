package com.media.images.features.motion.encode

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Makes a motion photo from a still image and a video and saves it into the gallery folder
 * outputDirName as baseName.jpg; cacheDir holds the work file.
 */
interface MotionPhotoComposer {
    suspend fun compose(
        context: Context,
        imageUri: Uri,
        videoUri: Uri,
        outputDirName: String,
        baseName: String,
        cacheDir: File,
    ): Result<EncodeResult>
}
