package com.github.daldeno.dialog

import android.view.View

/**
 * A short press animation (shrink and back), then the action.
 */
fun View.playClickAnim(action: () -> Unit) {
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80).withEndAction { action() }.start()
    }.start()
}
