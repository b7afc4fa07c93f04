/*
 * Receives an incoming intent, checks permissions, and accepts a single GIF or MP4 URI. Handling
 * starts from onCreate only when the permission check passes, and a result for
 * REQUEST_CODE_PERMISSION reruns that check. The URI comes from the intent's data, or else from
 * the first ClipData item. Its MIME type decides the outcome: a supported type returns and leaves
 * the activity open, while any other case ends in finish. For a missing or unsupported type,
 * isSupportedFile has already shown a toast.
 */
package com.garvelia.gifmaker

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.lorretec.AndroidUtils
import mime.MimeTypeUtils
import permission.PermissionHelper

class IntentReceiverActivity : Activity() {
    companion object {
        const val TAG = "IntentReceiverActivity"
        const val KEY_PRIVATE_FILE = "private_file"
        const val REQUEST_CODE_PICK = 10001
        const val REQUEST_CODE_PERMISSION = 41000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissionsAndHandle()
    }

    private fun requestPermissionsAndHandle() {
        // 检查权限，已授权时处理 Intent
        val permissions = PermissionHelper.getRequiredPermissions()
        // When the check returns false, nothing more happens here, and handling resumes only
        // through onActivityResult.
        if (AndroidUtils.checkPermissions(this, permissions)) {
            handleIntent()
        }
    }

    private fun handleIntent() {
        val intent = intent
        if (intent == null) {
            Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val action = intent.action
        val clipData = intent.clipData
        val data = intent.data
        val clipDataItem: ClipData.Item? = clipData?.getItemAt(0)
        val clipUri = clipDataItem?.uri

        Log.d(TAG, "action: $action")
        Log.d(TAG, "data: $data")
        Log.d(TAG, "clipUri: $clipUri")

        // 获取 URI
        val finalUri = data ?: clipUri
        // A supported file returns without calling finish, so the activity stays open. Every other
        // path reaches the finish below.
        if (finalUri != null && isSupportedFile(finalUri)) {
            return
        }

        finish()
    }

    // 获取MIME类型来初步判断
    private fun isSupportedFile(uri: Uri): Boolean {
        val mimeType = MimeTypeUtils.getMimeType(this, uri)
        if (mimeType.isNullOrEmpty()) {
            Toast.makeText(this, R.string.exception_unspport_file_format, Toast.LENGTH_SHORT).show()
            return false
        }
        // 检查支持的媒体MIME类型
        return when {
            mimeType.equals("image/gif", ignoreCase = true) ->  {
                Log.d(TAG,"Supported file type: $mimeType")
                true
            }
            mimeType.equals("video/mp4", ignoreCase = true) -> {
                Log.d(TAG,"Supported file type: $mimeType")
                true
            }
            else -> {
                Toast.makeText(this, R.string.exception_unspport_file_format, Toast.LENGTH_LONG).show()
                false
            }
        }
    }

    /**
     * A pick with RESULT_OK simply closes the activity. REQUEST_CODE_PICK with RESULT_CANCELED
     * matches neither branch and falls through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            finish()
        } else if (requestCode == REQUEST_CODE_PERMISSION) {
            requestPermissionsAndHandle()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
