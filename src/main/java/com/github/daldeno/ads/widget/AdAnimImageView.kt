/*
 * Image view that, once attached to a window, waits two seconds and then plays a 600 ms wobble, a
 * rotation swing together with a brief 8% scale-up, which repeats every six seconds. One
 * main-looper Handler schedules a runnable that reposts itself. Detaching clears the flag, drops
 * every pending post and cancels the running set, so the loop stops.
 */
package com.github.daldeno.ads.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

class AdAnimImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var currentAnimator: AnimatorSet? = null
    /**
     * Set on attach and cleared on detach, so re-attaching after a detach starts the loop again.
     */
    private var attached = false

    private val animRunnable = object : Runnable {
        override fun run() {
            // Stops the loop if a post slips past detach, and posts nothing further.
            if (!attached || !isAttachedToWindow) return

            // Swings to -8 and 8 degrees, then a smaller -5 and 5, and ends level.
            val rotation = ObjectAnimator.ofFloat(
                this@AdAnimImageView, ROTATION,
                0f, -8f, 8f, -5f, 5f, 0f
            )
            val scaleX = ObjectAnimator.ofFloat(
                this@AdAnimImageView, SCALE_X,
                1f, 1.08f, 1f
            )
            val scaleY = ObjectAnimator.ofFloat(
                this@AdAnimImageView, SCALE_Y,
                1f, 1.08f, 1f
            )
            val set = AnimatorSet().apply {
                playTogether(rotation, scaleX, scaleY)
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
            }
            currentAnimator = set
            set.start()

            // Repeat every 6 seconds
            handler.postDelayed(this, 6000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (attached) return
        attached = true
        // Start animation after a short delay
        handler.postDelayed(animRunnable, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // A null token removes every callback and message on this handler, including the
        // self-reposted runnable.
        handler.removeCallbacksAndMessages(null)
        currentAnimator?.cancel()
    }
}
