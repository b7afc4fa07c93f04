/*
 * Callbacks a panel sends when shown or hidden, passing itself.
 */
package com.garvelia.gif.feature.gifmaker.bottom

interface OnBottomPanelStateChangeListener {
    fun onShown(dialog: BottomViewDialog)
    fun onHidden(dialog: BottomViewDialog)
}
