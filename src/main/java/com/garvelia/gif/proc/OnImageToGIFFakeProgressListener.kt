/*
 * Turns GIF-encoding callbacks into one progress value for listener. onStart2 reports 40 and
 * starts PaletteRunnable, which creeps toward 60. The first onProgress stops it and maps p to 60 +
 * p*40/100, so 50 gives 80.
 */
package com.garvelia.gif.proc

import android.os.Handler
import android.os.Looper
import com.github.calranix.gif.OnImageToGIFProgressListener

class OnImageToGIFFakeProgressListener(val listener: (Int) -> Unit) :
    OnImageToGIFProgressListener {
    private var running: Boolean = false
    var progress: Int = 0
    val handler = Handler(Looper.getMainLooper())
    private val paletteRunnable = PaletteRunnable(this@OnImageToGIFFakeProgressListener)

    override fun onStart2() {
        running = true
        progress = 0
        listener.invoke(40)
        handler.post(paletteRunnable)
    }

    override fun onFinish(progress: Int) {
        listener.invoke(progress * 40 / 100)
    }

    override fun onProgress(progress: Int) {
        if (running) {
            // Cleared so the runnable is removed only on the first call.
            running = false
            handler.removeCallbacks(paletteRunnable)
        }
        listener.invoke(progress * 40 / 100 + 60)
    }
}
