package com.garvelia.gif.feature.gifmaker.widget.rangeslider

/** Which end of a frame range a thumb moves. */
enum class ThumbType {
    LEFT,
    RIGHT
}
