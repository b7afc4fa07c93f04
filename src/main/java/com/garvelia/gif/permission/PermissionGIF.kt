package com.garvelia.gif.permission

import android.content.Context
import android.os.Build
import pub.devrel.easypermissions.EasyPermissions

/**
 * The storage/media permissions the app needs to read the gallery and save GIFs, per API level
 * (the same sets BaseHomeFragment requests).
 */
object PermissionGIF {
    @JvmStatic
    fun getPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= 34) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        } else {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }
    }

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        return EasyPermissions.hasPermissions(context, *getPermissions())
    }
}
