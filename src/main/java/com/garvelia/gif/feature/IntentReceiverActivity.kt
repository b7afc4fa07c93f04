/*
 * Receives files shared or opened from other apps, first making sure the media permissions are
 * granted. The URI comes from the intent data or else the first clip item. A GIF opens
 * GifEditorActivity, an MP4 opens VideoToGifActivity, and any other type shows a toast. The
 * activity finishes after handling the intent.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.lorretec.AndroidUtils
import com.garvelia.R
import com.garvelia.gif.permission.PermissionGIF

/**
 * 用于接收从外部应用传入的 intent
 */
class IntentReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the media permissions the system is asked first; its answer reruns the handling.
        if (AndroidUtils.hasPermissions(this, PermissionGIF.getPermissions())) {
            handleIncomingIntent()
        } else {
            // Code 41000 is checked both in onRequestPermissionsResult and in onActivityResult,
            // and either one reruns the handling.
            requestPermissions(PermissionGIF.getPermissions(), 41000)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults is not read; handleIncomingIntent checks the permissions again and finishes
        // if they are still missing.
        if (requestCode == 41000) {
            handleIncomingIntent()
        }
    }

    private fun handleIncomingIntent() {
        // Without permissions the intent is not handled and the activity finishes.
        if (!AndroidUtils.hasPermissions(this, PermissionGIF.getPermissions())) {
            finish()
            return
        }

        val intent = intent
        if (intent == null) {
            Toast.makeText(
                this,
                R.string.pk_gif_editor_load_failed,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        val action = intent.action
        val data = intent.data
        val clipData = intent.clipData
        // Only the first clip item is used; any further shared items are ignored.
        val clipUriRaw = if (clipData != null) {
            clipData.getItemAt(0)?.uri
        } else {
            null
        }

        Log.d(TAG, "action: $action")
        Log.d(TAG, "data: $data")
        Log.d(TAG, "clipUri: $clipUriRaw")

        // The intent data takes precedence over the clip URI.
        val realUri = data ?: clipUriRaw

        if (realUri != null) {
            val mime = if ("content".equals(realUri.scheme, true)) {
                contentResolver.getType(realUri)
            } else {
                val ext = try {
                    val path = realUri.toString()
                    path.substring(path.lastIndexOf(".") + 1).lowercase()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            }
            // A null type from either lookup becomes "", which falls into the unsupported branch.
            val resolvedMime = if (mime.isNullOrEmpty()) "" else mime
            if (resolvedMime.isNotEmpty()) {
                if (resolvedMime.equals("image/gif", ignoreCase = true)
                    || resolvedMime.equals("video/mp4", ignoreCase = true)
                ) {
                    // 支持的文件类型: a GIF opens in the editor, an MP4 in video to GIF.
                    Log.d(TAG, "Supported file type: $resolvedMime")
                    if (resolvedMime.equals("image/gif", ignoreCase = true)) {
                        GifEditorActivity.start(this, realUri)
                    } else {
                        VideoToGifActivity.start(this, realUri)
                    }
                    finish()
                    return
                }
                // 不支持的文件类型
                Toast.makeText(
                    this,
                    R.string.pk_file_type_not_supported,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    R.string.pk_file_type_not_supported,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Also reached with no URI at all, in which case the activity closes without a message.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An OK result for request 10001 closes the activity, and code 41000 reruns the handling.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            finish()
        } else if (requestCode == 41000) {
            handleIncomingIntent()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val TAG: String = "IntentReceiverActivity"
    }
}
