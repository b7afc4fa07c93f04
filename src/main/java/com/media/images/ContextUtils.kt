package com.media.images

import android.content.Context

object ContextUtils {

    /**
     * The context the screens of this package run in. The program has no in-app language or font
     * setting, so it is the system's context as given.
     */
    fun wrap(context: Context): Context = context
}
