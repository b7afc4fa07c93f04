package com.media.images.ui

import android.app.Activity
import android.net.Uri
import com.lorretec.AndroidStorage
import com.media.images.OutputPathHolder
import com.media.images.imgconvert.FileNameUtils
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * The crop screen's request and save.
 */
object CropHelper {

    /** A crop of imageUri whose result is a JPEG in the cache folder "crop". */
    fun createUCrop(activity: Activity, imageUri: Uri): UCrop? {
        val dir = File(activity.cacheDir, "crop").apply { mkdirs() }
        return UCrop.of(imageUri, Uri.fromFile(File(dir, "crop_${System.currentTimeMillis()}.jpg")))
    }

    /** Copies the cropped image (a file uri) into the save folder; null when that fails. */
    fun saveCroppedImage(activity: Activity, croppedUri: Uri?): Uri? {
        val path = croppedUri?.path ?: return null
        val name = FileNameUtils.timeFileName(System.currentTimeMillis()) + ".jpg"
        return AndroidStorage.saveFile(activity.contentResolver, File(path), OutputPathHolder.outputPath(), name)
    }
}
