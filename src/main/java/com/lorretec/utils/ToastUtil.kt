/*
 * Shows a toast from any thread, posting to the main looper when called from another thread.
 */
package com.lorretec.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(context: Context?, duration: Int, message: String?) {
        // A null context or a null or blank message is ignored without any toast.
        if (message.isNullOrBlank() || context == null) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.applicationContext, message, duration).show()
        } else {
            // Re-enters showToast on the main thread, where the looper check passes and the toast
            // is made with the application context.
            mainHandler.post { showToast(context, duration, message) }
        }
    }
}
