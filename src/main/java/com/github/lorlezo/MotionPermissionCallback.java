/*
 * Rechecks image read permission when the user comes back from another activity, and asks the
 * motion select activity to reload its media if it is now granted. The media type is fixed to
 * IMAGE, so on API 33 and above only READ_MEDIA_IMAGES is checked, and on lower levels the result
 * is ignored without logging.
 */
package com.github.lorlezo;

import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorretec.LogUtils;

import java.util.Arrays;


// 从应用设置页返回后检查权限，已授权则重新加载媒体
public final class MotionPermissionCallback implements ActivityResultCallback<ActivityResult> {
  public final BaseMotionSelectActivity activity;
  public MotionPermissionCallback(BaseMotionSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult it) {
    if (Build.VERSION.SDK_INT >= 33) {
      String[] permissions = PermissionUtil.getMediaPermissions(ExpectMediaType.IMAGE);
      String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
      if (PermissionUtil.hasPermissions(this.activity, permissionsCopy)) {
        LogUtils.debug("User come back from app details settings page: permission granted.");
        // 重新加载媒体；之前的加载任务先被取消，不会与新任务同时运行
        this.activity.updateMedias();
      } else {
        LogUtils.debug("User come back from app details settings page: permission not allowed.");
      }
    }
  }
}
