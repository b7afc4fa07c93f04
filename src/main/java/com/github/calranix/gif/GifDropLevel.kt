package com.github.calranix.gif

/**
 * Share of frames dropped, 10 % to 60 %; threshold is that percentage.
 */
enum class GifDropLevel(val threshold: Int) {
    P10(10),
    P20(20),
    P30(30),
    P40(40),
    P50(50),
    P60(60)
}
