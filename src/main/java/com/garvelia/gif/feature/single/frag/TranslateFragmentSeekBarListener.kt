/*
 * Implements SeekBar.OnSeekBarChangeListener; onStartTrackingTouch and onStopTrackingTouch leave
 * touch events unhandled.
 */
package com.garvelia.gif.feature.single.frag

import android.widget.SeekBar

class TranslateFragmentSeekBarListener :SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        throw   NullPointerException()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
