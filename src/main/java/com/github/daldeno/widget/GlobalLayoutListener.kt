/*
 * Global-layout observer with a single callback, invoked when the view tree finishes a layout
 * pass.
 */
package com.github.daldeno.widget

import android.view.ViewTreeObserver

class GlobalLayoutListener() : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        throw NullPointerException()
    }
}
