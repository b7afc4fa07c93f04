/*
 * Deletes media uris with user consent across API levels. On API 30 and above, a single MediaStore
 * delete request covers the whole list. Below that, uris without delete permission go to
 * requestPermissionDelete. On API 29 it provokes a RecoverableSecurityException for the first such
 * uri and launches its consent screen. onActivityResult then deletes the granted uri and calls
 * requestDelete again for the rest. The four pending fields carry state between these calls, so
 * only one request can be in flight, and the owning activity must forward its results to
 * onActivityResult.
 */
package com.lorretec.storage

import android.app.Activity
import android.app.RecoverableSecurityException
import android.os.Build
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.lorretec.UriUtils

import android.net.Uri

/**
 * 删除请求结果处理器
 * 需要在Activity的onActivityResult中调用onActivityResult
 */
class MediaDeleteHelper {
    /**
     * A non-null value means a request is awaiting an outcome. Every success, cancel or error path
     * sets it back to null.
     */
    @JvmField
    var pendingCallback: DeleteCallback? = null

    /**
     * Set only when a consent screen was launched for one uri; onActivityResult uses it to delete
     * that uri.
     */
    private var pendingActivity: FragmentActivity? = null
    /**
     * The full list from requestDelete, used to work out which uris remain after each grant.
     */
    private var pendingUris: List<Uri>? = null
    private var pendingGrantUri: Uri? = null
    
    data class DeleteCallback(
        val onSuccess: () -> Unit,
        val onCancel: () -> Unit,
        val onError: (Exception) -> Unit
    )
    
    /**
     * 请求删除权限并执行删除
     */
    fun requestDelete(
        activity: FragmentActivity,
        uris: List<Uri>,
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        /**
         * An empty list fails at once, before any pending state is replaced.
         */
        if (uris.isEmpty()) {
            onError(IllegalArgumentException("uris empty"))
            return
        }
        
        /**
         * Replaces any earlier callback, so a new request overrides one that is still waiting.
         */
        pendingCallback = DeleteCallback(onSuccess, onCancel, onError)
        pendingActivity = null
        pendingUris = null
        
        when {
            // The system dialog deletes the uris itself when the user confirms. pendingActivity
            // stays null, so onActivityResult takes its plain success or cancel path.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                try {
                    val deleteRequest = MediaStore.createDeleteRequest(activity.contentResolver, uris)
                    val intentSender = deleteRequest.intentSender
                    @Suppress("DEPRECATION")
                    activity.startIntentSenderForResult(
                        intentSender,
                        REQUEST_CODE_DELETE,
                        null,
                        0,
                        0,
                        0
                    )
                } catch (e: Exception) {
                    pendingCallback?.onError?.invoke(e)
                    pendingCallback = null
                }
            }
            else -> {
                // 检查是否有写入权限
                val contentResolver = activity.contentResolver
                try {
                    val permissionUris = ArrayList<Uri>()
                    
                    for (uri in uris) {
                        if (!UriUtils.hasDeletePermission(contentResolver, uri)) {
                            permissionUris.add(uri)
                        }
                    }
                    
                    // When every uri already has permission, all are deleted here and success is
                    // reported synchronously. Only SecurityException is caught in this branch, and
                    // other exceptions leave the callback set.
                    if (permissionUris.isEmpty()) {
                        // 已有删除权限，直接成功
                        for (uri in uris) {
                            contentResolver.delete(uri, null, null)
                        }
                        pendingCallback?.onSuccess?.invoke()
                        pendingCallback = null
                    } else {
                        // 请求权限
                        pendingUris = uris
                        requestPermissionDelete(activity, permissionUris)
                    }
                } catch (e: SecurityException) {
                    pendingCallback?.onError?.invoke(e)
                    pendingCallback = null
                }
            }
        }
    }
    
    /**
     * 请求权限并删除
     */
    fun requestPermissionDelete(
        activity: FragmentActivity,
        uris: ArrayList<Uri>
    ) {
        try {
            // Only a RecoverableSecurityException leads to a consent request. A successful delete,
            // another exception, or an API below 29 falls through to the IllegalStateException
            // error below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 尝试删除第一个 uri，捕获 RecoverableSecurityException 以请求用户授权
                val uri = uris.first()
                try {
                    activity.contentResolver.delete(uri, null, null)
                } catch (e: SecurityException) {
                    if (e is RecoverableSecurityException) {
                        pendingActivity = activity
                        pendingGrantUri = uri
                        // Keeps the list stored by requestDelete, and falls back to the passed
                        // list only when none was stored.
                        pendingUris = pendingUris ?: uris
                        @Suppress("DEPRECATION")
                        activity.startIntentSenderForResult(
                            e.userAction.actionIntent.intentSender,
                            REQUEST_CODE_DELETE,
                            null,
                            0,
                            0,
                            0
                        )
                        return
                    }
                }
            }
            pendingCallback?.onError?.invoke(
                IllegalStateException("Cannot request delete permission")
            )
            pendingCallback = null
        } catch (e: Exception) {
            pendingCallback?.onError?.invoke(e)
            pendingCallback = null
        }
    }
    
    /**
     * 在Activity的onActivityResult中调用此方法
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Results with other request codes, or arriving when nothing is pending, are ignored.
        if (requestCode == REQUEST_CODE_DELETE && pendingCallback != null) {
            val activity = pendingActivity
            val grantUri = pendingGrantUri
            pendingActivity = null
            if (resultCode == Activity.RESULT_OK && activity != null && grantUri != null) {
                val callback = pendingCallback!!
                // For example, a pending list of [a, b, c] with a granted gives [b, c]. A is
                // deleted here, and requestDelete runs again with the same lambdas and rechecks
                // permission for b and c.
                val remaining = pendingUris.orEmpty() - grantUri
                try {
                    activity.contentResolver.delete(grantUri, null, null)
                } catch (e: Exception) {
                    pendingCallback = null
                    callback.onError(e)
                    return
                }
                if (remaining.isEmpty()) {
                    pendingCallback = null
                    callback.onSuccess()
                } else {
                    requestDelete(activity, remaining, callback.onSuccess, callback.onCancel, callback.onError)
                }
                return
            }
            // Reached for the API 30+ dialog, or when consent for a single uri was not given. OK
            // reports success, and any other result reports cancel.
            if (resultCode == Activity.RESULT_OK) {
                pendingCallback?.onSuccess()
            } else {
                pendingCallback?.onCancel()
            }
            pendingCallback = null
        }
    }

    companion object {
        /**
         * Both the MediaStore delete request and the single-uri consent launch use this code.
         * onActivityResult tells them apart only through pendingActivity and pendingGrantUri.
         */
        private const val REQUEST_CODE_DELETE = 9527
    }
}
