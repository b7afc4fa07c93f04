/*
 * Animator listener that overrides only the end-of-animation callback and inherits the adapter's
 * empty defaults.
 */
package com.github.daldeno.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimateDismissAnimatorListener() : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }
}
