/*
 * Functional callback that receives a colour together with an index.
 */
package com.garvelia.common.color

fun interface OnImageColorChangeListener {
    fun onColorChanged(color: Int, index: Int)
}
