/*
 * Supplies the crop choices as width:height points. The list starts with (0,0), which the adapter
 * labels as free, followed by landscape and portrait pairs from 1:1 to 16:9.
 */
package com.garvelia.common.crop

import android.graphics.Point

object AspectRatios {
    fun zeroRatio(): Point {
        return Point(0, 0)
    }

    fun createRatioList(): ArrayList<Point> {
        val ratioList = ArrayList<Point>()
        ratioList.add(zeroRatio())
        ratioList.add(Point( 1,  1))
        ratioList.add(Point( 3,  2))
        ratioList.add(Point( 2,  3))
        ratioList.add(Point( 4,  3))
        ratioList.add(Point( 3,  4))
        ratioList.add(Point( 5,  4))
        ratioList.add(Point( 4,  5))
        ratioList.add(Point( 16,  9))
        ratioList.add(Point( 9,16))
        return ratioList
    }
}
