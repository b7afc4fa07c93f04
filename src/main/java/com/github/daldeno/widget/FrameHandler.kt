/*
 * Defines FrameHandler: a readiness check, a Bitmap lookup by timeUs, and a teardown call.
 */
package com.github.daldeno.widget

import android.graphics.Bitmap

interface FrameHandler {
	fun isReady(): Boolean
	fun getFrame(timeUs: Long): Bitmap
	fun onDestroy()
}
