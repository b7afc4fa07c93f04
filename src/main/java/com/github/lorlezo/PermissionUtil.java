/*
 * Maps the picker's expected media type to Android runtime permissions and checks them against the
 * current grant state. getMediaPermissions gives the list for a type, hasPermissions tests a list,
 * and shouldShowVisualTips combines both with the user-selected access permission to detect when
 * only some photos or videos were allowed.
 */
package com.github.lorlezo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorretec.LogUtils;

public final class PermissionUtil {

  public static String[] getMediaPermissions(ExpectMediaType mediaType) {
    String[] permissions;
    if (mediaType == ExpectMediaType.IMAGE) {
      permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    } else if (mediaType == ExpectMediaType.VIDEO) {
      permissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
    } else {
      // Any other type gets an empty array, which hasPermissions then reports as granted.
      permissions = new String[0];
    }

    return permissions;
  }

  public static boolean hasPermissions(Context context, String... permissions) {
    // Stops at the first permission that is not granted; an empty list returns true.
    for (String permission : permissions){
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }

  // 仅授予了部分照片/视频访问权限时返回true
  public static boolean shouldShowVisualTips(AppCompatActivity activity, ExpectMediaType mediaType) {
    if (mediaType != ExpectMediaType.IMAGE && mediaType != ExpectMediaType.VIDEO) {
      return false;
    } else if (Build.VERSION.SDK_INT < 34) {
      return false;
    } else {
      String[] mediaPermissions = getMediaPermissions(mediaType);
      if (mediaPermissions.length <= 0) {
        return false;
      } else {
        boolean mediaPermissionsGranted = hasPermissions(activity, mediaPermissions);
        String visualPermission = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
        boolean visualPermissionGranted = hasPermissions(activity, visualPermission);

        LogUtils.debug("shouldShowVisualTips mediaPermissionsGranted: " + mediaPermissionsGranted);
        LogUtils.debug("shouldShowVisualTips visualPermissionGranted: " + visualPermissionGranted);
        // Example: READ_MEDIA_IMAGES denied but READ_MEDIA_VISUAL_USER_SELECTED granted gives
        // true, while a full image grant gives false whatever the visual flag says.
        return !mediaPermissionsGranted && visualPermissionGranted;
      }
    }
  }
}
