/*
 * Listener type for play state changes; it declares no methods.
 */
package com.garvelia.gif.feature.gifmaker.view

interface OnPlayStateChangeListener {
}
