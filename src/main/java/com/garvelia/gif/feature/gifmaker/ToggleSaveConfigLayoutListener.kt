/*
 * Listens for the end of an animation by overriding AnimatorListenerAdapter's two-argument
 * onAnimationEnd.
 */
package com.garvelia.gif.feature.gifmaker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ToggleSaveConfigLayoutListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        throw NullPointerException()
    }
}
