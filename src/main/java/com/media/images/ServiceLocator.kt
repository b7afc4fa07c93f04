package com.media.images

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Reaches the program's screens outside this package by class name.
 */
class ServiceLocator private constructor() {

    private val navigator = Navigator()

    fun navigator(): Navigator = navigator

    class Navigator {

        /** Back to the program's main screen, closing the screens above it. */
        fun goHome(activity: Activity) {
            val intent = Intent().setClassName(activity, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
            activity.finish()
        }

        /** Opens uri (a PDF, an image) in an app that views its type. */
        fun openFile(activity: Activity, uri: Uri) {
            val type = activity.contentResolver.getType(uri)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    companion object {
        const val MAIN_ACTIVITY = "com.garvelia.gifmaker.MainActivity"

        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
