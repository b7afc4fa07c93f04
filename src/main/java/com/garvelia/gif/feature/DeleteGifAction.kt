/*
 * Deletes the result GIF through UriUtils on the calling thread, then switches to the main
 * dispatcher to report the outcome with a dialog on success or a short toast on failure.
 */
package com.garvelia.gif.feature

import android.widget.Toast
import com.lorretec.UriUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DialogClickListener

class DeleteGifAction(
  private val holder: GifResultActivity
) {

  fun run(scope: CoroutineScope) {
    // The delete runs before the launch on whatever thread calls run; only the UI feedback is
    // moved to Main.
    val success = UriUtils.deleteUri(holder.contentResolver, holder.gifUri)
    scope.launch(Dispatchers.Main) {
      if (success) {
        showDeleteSuccessDialog()
      } else {
        showDeleteFailedToast()
      }
    }
  }

  private fun showDeleteSuccessDialog() {
    MaterialAlertDialogBuilder(holder).apply {
        setTitle(R.string.result_delete_success)
        setPositiveButton(android.R.string.ok, DialogClickListener(4, holder))
        // Not cancelable, so leaving the dialog always goes through the OK button's
        // DialogClickListener.
        setCancelable(false)
      }.create().show()
  }

  private fun showDeleteFailedToast() {
    Toast.makeText(holder, R.string.result_delete_failed, Toast.LENGTH_SHORT).show()
  }

}
