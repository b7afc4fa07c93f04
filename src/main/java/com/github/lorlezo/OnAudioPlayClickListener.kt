/*
 * Empty interface declaring no methods, so implementers need add nothing.
 */
package com.github.lorlezo

interface OnAudioPlayClickListener {
}
