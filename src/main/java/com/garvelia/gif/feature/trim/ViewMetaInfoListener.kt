/*
 * On each global layout pass, sizes the texture view and every view in metaInfoList to a size
 * computed from the video's real size and the container's size. It does nothing until
 * applyVideoInfo has stored the metadata. When no size can be computed, it reports through the
 * helper's errorListener.
 */
package com.garvelia.gif.feature.trim

import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil

internal class ViewMetaInfoListener(private val helper: TrimVideoHelper) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        helper.run {
            val parent = videoContainer
            val meta = metaInfoList
            val video = textureView
            initViewMetaInfo(parent, meta, video)
        }
    }

    private fun initViewMetaInfo(
        container: ViewGroup,
        views: ArrayList<View>,
        video: TextureView
    ) {
        val parentW = container.width
        val parentH = container.height
        val metaData = helper.videoMetaData
        // With null metadata nothing is resized on this pass; applyVideoInfo's requestLayout
        // brings another pass.
        metaData?.run {
            @Suppress("DEPRECATION") val srcSize = realSize
            val videoDimens = UiUtil.calculateFitSize(
                srcSize.width, srcSize.height,
                parentW, parentH
            )

            // A null result from UiUtil.calculateFitSize takes the error branch below.
            if (videoDimens != null) {
                val width: Int = videoDimens[0]
                val height: Int = videoDimens[1]
                // Already this size: setting the params again would request another layout pass, and
                // this listener would run without end.
                if (video.layoutParams.width == width && video.layoutParams.height == height) return


                // The cast requires the texture view to sit in a FrameLayout; gravity CENTER
                // centres it in the container.
                val videoParam = video.layoutParams as FrameLayout.LayoutParams
                with(videoParam) {
                    this.width = width
                    this.height = height
                    this.gravity = Gravity.CENTER
                }
                video.layoutParams = videoParam

                // 与 video 关联的视图需要同步调整尺寸
                if (views.size > 0) {
                    // Each listed view gets the same width and height, so it lines up with the
                    // video.
                    for (other in views) {
                        val params = other.layoutParams
                        params.width = width
                        params.height = height
                        other.layoutParams = params
                    }
                }
            } else {
                // While the sizes stay unusable, this repeats on every later layout pass, logging
                // and calling errorListener each time.
                LogUtils.error("initViewMetaInfo failed: " +
                        "videoSize=${srcSize.width}x${srcSize.height}, " +
                        "container=${parentW}x${parentH}")

                helper.errorListener?.invoke()
            }
        }
    }
}
