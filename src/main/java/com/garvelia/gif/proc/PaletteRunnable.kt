/*
 * Each 100 ms tick adds 1 to progress and reports 40 + progress*20/100, so 100 ticks reach 60 and
 * it stops.
 */
package com.garvelia.gif.proc

class PaletteRunnable(private val listenerMy: OnImageToGIFFakeProgressListener) : Runnable {
    override fun run() {
        if (listenerMy.progress < 100) {
            listenerMy.progress = listenerMy.progress + 1
            val ss = listenerMy.progress * 20 / 100
            listenerMy.listener.invoke(ss + 40)
            listenerMy.handler.postDelayed(this, 100)
        }
    }

}
