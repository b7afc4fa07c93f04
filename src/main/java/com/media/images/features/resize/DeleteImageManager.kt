package com.media.images.features.resize

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.media.images.FileDeleter

/**
 * Deletes images: at once where the app may, the rest after the user agrees in the system's
 * dialog (Android 11 and up). Create it while the activity is being created.
 */
class DeleteImageManager(private val activity: ComponentActivity) {

    private var pending: List<Uri> = emptyList()
    private var deleted: List<Uri> = emptyList()
    private var callback: ((List<Uri>, List<Uri>) -> Unit)? = null

    private val consentLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) finish(deleted + pending, emptyList())
        else finish(deleted, pending)
    }

    /** callback gets the uris deleted and the ones that were not. */
    fun delete(uris: List<Uri>, callback: (success: List<Uri>, failed: List<Uri>) -> Unit) {
        this.callback = callback
        val (done, rest) = uris.partition { FileDeleter.delete(activity.contentResolver, it) }
        if (rest.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            finish(done, rest)
            return
        }
        deleted = done
        pending = rest
        val request = MediaStore.createDeleteRequest(activity.contentResolver, rest)
        consentLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
    }

    private fun finish(success: List<Uri>, failed: List<Uri>) {
        callback?.invoke(success, failed)
        callback = null
    }
}
