/*
 * Runs once after the crop container is first laid out. It loads the GIF from the activity's uri
 * and sizes the rotatable image to fit the container. It then reapplies the view model's saved
 * speed, flip and rotation, and shows the crop overlay only on the first pager page. Results are
 * written into activity fields such as gifDrawable, imageWidth/imageHeight, frameCount and
 * totalFrames. If the drawable can't be loaded or fitted, the activity finishes.
 */
package com.garvelia.gif.feature

import android.view.ViewTreeObserver
import com.lorretec.utils.UiUtil
import com.garvelia.databinding.PkActivityGifCropBinding
import com.garvelia.gif.core.GifDrawableFactory
import com.garvelia.gif.core.GifInfoDecoder
import com.garvelia.gif.feature.crop.GifFlipTransform
import java.io.IOException

/**
 * 裁剪布局全局布局监听器
 * 负责监听布局完成后的处理逻辑，包括：
 * 1. 加载并设置 GIF 图片到 rotatableImage
 * 2. 根据容器尺寸计算 rotatableImage 的尺寸
 * 3. 初始化裁剪参数（缩放、翻转、旋转）
 * 4. 初始化裁剪布局并按当前页设置其显示模式
 */
class CropLayoutListener(private val activity: GifCropActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 只执行一次
        (activity.binding as PkActivityGifCropBinding).adjustView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val localRotatableImage = activity.rotatableImage

        // 获取容器尺寸
        val containerWidth = (activity.binding as PkActivityGifCropBinding).adjustView.width
        val containerHeight = (activity.binding as PkActivityGifCropBinding).adjustView.height

        // A zero width or height skips all loading and sizing, but crop layout setup below still
        // runs.
        if (containerWidth > 0 && containerHeight > 0) {
            // 加载 GifDrawable
            try {
                val uri = activity.gifUri
                // Only IOException is caught; on failure gifDrawable keeps its prior value, so the
                // null check below finishes only if none was ever set.
                activity.gifDrawable = GifDrawableFactory.createFromUri(activity, uri!!)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val localGifDrawable = activity.gifDrawable
            if (localGifDrawable == null) {
                // finish() doesn't return early; setupCropLayout and the page check below still
                // run.
                activity.finish()
            } else {
                // 获取图片尺寸信息（解析失败时使用 GifDrawable 的尺寸）
                val info = GifInfoDecoder.decodeUri(activity, activity.gifUri)
                // When info is non-null both sizes come from it; only a null info falls back to
                // the drawable's intrinsic size.
                val displayWidth = info?.width ?: localGifDrawable.intrinsicWidth
                val displayHeight = info?.height ?: localGifDrawable.intrinsicHeight
                activity.imageWidth = displayWidth
                activity.imageHeight = displayHeight

                // 根据容器尺寸和图片宽高比计算 ImageView 尺寸
                val imageViewSize = UiUtil.calculateFitSize(activity.imageWidth, activity.imageHeight, containerWidth, containerHeight)

                // A null fit size finishes the activity; otherwise index 0 is the view width and
                // index 1 its height, as applied below.
                if (imageViewSize == null) {
                    activity.finish()
                } else {
                    // 保存总时长（用于动画进度控制）
                    activity.frameCount = localGifDrawable.duration

                    // 保存总帧数（用于动画进度控制）
                    activity.totalFrames = localGifDrawable.numberOfFrames

                    // 初始化结果状态（首次加载或恢复时）
                    if (activity.viewModel.resultState.value == null) {
                        // A default is created only when none exists, so state already held by the
                        // view model is kept.
                        activity.viewModel.resultState.value = GifCropViewModel.GifSizeInfo()
                    }

                    // 初始化裁剪参数（恢复状态或默认状态）
                    if (localGifDrawable != null) {
                        val param = activity.viewModel.cropParams
                        // A speed of 0 counts as unset, and the drawable keeps its own speed.
                        if (param.speed != 0f) {
                            localGifDrawable.setSpeed(param.speed)
                        }
                        // A flip transform is installed only when at least one axis is flipped,
                        // with its matrix built from the drawable's current bounds.
                        if (param.flipHorizontal || param.flipVertical) {
                            val flip = GifFlipTransform(param.flipHorizontal, param.flipVertical)
                            localGifDrawable.setTransform(flip)
                            flip.buildMatrix(localGifDrawable.bounds)
                        }
                        // Rotation is applied to the view, not the drawable.
                        localRotatableImage?.setRotation(param.rotateDegrees.toFloat())
                    }

                    val currentLayoutParams = localRotatableImage!!.getLayoutParams()
                    currentLayoutParams.width = imageViewSize[0]
                    currentLayoutParams.height = imageViewSize[1]
                    // Setting the params back is what makes the view pick up the new width and
                    // height.
                    localRotatableImage.setLayoutParams(currentLayoutParams)

                    localRotatableImage.setImageDrawable(activity.gifDrawable)
                }
            }
        }

        activity.setupCropLayout()

        // Page 0 shows the crop overlay and any other page hides it; invalidate redraws it either
        // way.
        val currentTabPosition = (activity.binding as PkActivityGifCropBinding).viewPager.getCurrentItem()
        activity.cropLayout?.let {
            if (currentTabPosition == 0) {
                it.hidden = false
                it.invalidate()
            } else {
                it.hidden = true
                it.invalidate()
            }
        }
    }
}
