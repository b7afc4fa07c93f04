/*
 * Attaches the TextureView's surface to the helper's MediaPlayer and releases it when the texture
 * goes away, keeping the Surface in helper.surface so the seek bar and player code share one
 * instance.
 */
package com.garvelia.gif.feature.trim

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.lorretec.LogUtils

internal class SurfaceCallback(private val helper: TrimVideoHelper) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.debug("onSurfaceTextureAvailable: ${width}*${height}")
        val tvVideo: TextureView = helper.textureView
        if (tvVideo.isAvailable && helper.mediaPlayer != null) {
            try {
                // surface 无效时重新创建
                if (helper.surface == null || !helper.surface!!.isValid) {
                    helper.surface = Surface(tvVideo.surfaceTexture)
                }
                // When prepared, it also seeks to the left handle. Before preparation only the
                // surface is attached, and VideoPreparedListener does the first seek.
                helper.mediaPlayer!!.setSurface(helper.surface)
                if (helper.isPrepared) {
                    helper.seekToPosition(position = (helper.rangeSeekBar.leftProgress * helper.durationMs).toInt())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if (helper.mediaPlayer != null) {
            helper.mediaPlayer!!.setDisplay(null)
        }

        if (helper.surface != null) {
            helper.surface!!.release()
        }
        helper.surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself. The Surface
        // wrapping it is released and cleared above, so the next available callback builds a new
        // one.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
