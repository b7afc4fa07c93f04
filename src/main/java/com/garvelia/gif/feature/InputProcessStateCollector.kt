/*
 * Turns the view model's frame-extraction states into UI work on the GIF maker activity.
 * Processing shows one progress dialog and updates it. Error replaces that dialog with an error
 * dialog. Success validates the frames and sizes the canvas from the first frame and the preview
 * container. It then builds the layered preview, crop, sticker and colour-picker views, and
 * restores any saved config such as speed, crop, background, direction, stickers and keyframes.
 * Every handled branch, and every early exit inside Success, sets the input state back to Idle.
 */
package com.garvelia.gif.feature

import android.graphics.Matrix
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.lorretec.LogUtils
import com.lorretec.media.Resolution
import com.github.croper.CropLayoutView
import com.garvelia.common.ProgressDialog
import com.garvelia.common.color.ColorSource
import com.garvelia.common.crop.AspectRatios
import com.garvelia.common.widget.ImageColorPickerView
import com.garvelia.gif.feature.gifmaker.GifMakerHelper
import com.garvelia.gif.feature.gifmaker.GifMakerHolder
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel
import com.garvelia.gif.feature.gifmaker.actions.ColorPickListener
import com.garvelia.gif.feature.gifmaker.actions.StickerController.HandlingStickerChangeListener as StickerHandlingListener
import com.garvelia.gif.feature.gifmaker.actions.StickerController.RotationTextListener as StickerRotateListener
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.garvelia.gif.feature.gifmaker.sticker.BitmapStickerIcon
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe
import com.garvelia.gif.feature.gifmaker.sticker.StickerView
import com.garvelia.gif.feature.gifmaker.sticker.event.ZoomIconEvent
import com.garvelia.gif.feature.gifmaker.sticker.state.AdvanceTextStickerState
import com.garvelia.gif.feature.gifmaker.sticker.state.DrawableStickerState
import com.garvelia.gif.feature.gifmaker.view.BackgroundView
import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider
import jp.co.cyberagent.android.gpuimage.GLTextureView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TaggedListener

class InputProcessStateCollector(
    private val activity: GifMakerActivity,
) : FlowCollector<GifMakerViewModel.InputProcessState> {

    override suspend fun emit(value: GifMakerViewModel.InputProcessState) {
        // Idle is the resting state that the branches below write back, so it carries no work and
        // is dropped before dispatch.
        if (value is GifMakerViewModel.InputProcessState.Idle) return
        when (value) {

            is GifMakerViewModel.InputProcessState.Processing -> {
                // The dialog is created only on the first Processing value and kept on the
                // activity, so later Processing values just update the same dialog instead of
                // stacking new ones.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = ProgressDialog(
                        activity,
                        cancelListener = EnsureInputProgressDialogListener(activity),
                        title = activity.getString(R.string.string_extracting_frames)
                    ).also { it.show() }
                }
                // A null message is shown as an empty string, so a progress-only update still
                // refreshes the bar.
                activity.loadingDialog?.updateProgress(value.progress, value.message ?: "")
            }

            is GifMakerViewModel.InputProcessState.Success -> {
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null

                val frames = value.frames
                val config = value.configs
                val speedDelay = value.frameDelay

                // The dialog is dismissed first, so no dialog is left behind when the activity is
                // already finishing and the frames are thrown away.
                if (activity.isFinishing) {
                    LogUtils.log("onDataPrepared but activity is finished.")
                    activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
                    return
                }
                // With zero or one frame there is nothing to animate: the user gets a toast and
                // the activity closes before any view is built.
                if (frames.size < 2) {
                    Toast.makeText(activity, activity.getString(R.string.toast_min_frame_amount), Toast.LENGTH_LONG).show()
                    activity.finish()
                    activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
                    return
                }
                val gifMakerHolder = activity.gifMakerHolder
                val firstFrame = frames[0]
                // Only the first frame is measured, and its size stands for the whole sequence. An
                // unreadable first frame aborts with an error dialog.
                val sourceResolution = GifMakerHolder.readImageResolution(firstFrame)
                if (sourceResolution == null) {
                    activity.showErrorDialog(activity.getString(R.string.message_read_images_filed))
                    activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
                    return
                }

                val imageContainerWidth = activity.getPreviewContainer().width
                val imageContainerHeight = activity.getPreviewContainer().height
                LogUtils.log("firstResolution: (" + sourceResolution.width + "," + sourceResolution.height + ")")
                // Fits the source size into the preview container's current pixel size. A null
                // result leaves the config untouched, so the validity check below decides whether
                // to go on.
                val playArea = GifMakerHelper.computeScaledSize(
                    sourceResolution.width.toFloat(),
                    sourceResolution.height.toFloat(),
                    imageContainerWidth,
                    imageContainerHeight
                )
                if (playArea != null) {
                    LogUtils.log("playArea: (" + playArea.x + "," + playArea.y + ")")
                    // toInt truncates, so a play area of 719.6 by 404.8 becomes a 719 by 404
                    // canvas view.
                    val width = playArea.x.toInt()
                    val height = playArea.y.toInt()
                    LogUtils.log("play area size: $playArea")
                    val defaultOutputSize = AspectRatios.zeroRatio()
                    val playResolution = Resolution(width, height)
                    val gifMakerConfig = gifMakerHolder.config
                    gifMakerConfig.canvasAspect.set(defaultOutputSize.x, defaultOutputSize.y)
                    gifMakerConfig.canvasViewSize = playResolution
                    // Keeps the untouched source size as the upper bound next to the scaled
                    // on-screen size.
                    gifMakerConfig.maxResolution = sourceResolution
                }
                // Comparing with != true treats both a missing and an invalid canvas size as
                // failure, and both lead to the same error dialog.
                if (gifMakerHolder.config.canvasViewSize?.isValid() != true) {
                    activity.showErrorDialog(activity.getString(R.string.message_read_images_filed))
                    activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
                    return
                }
                gifMakerHolder.config
                    .canvasViewSize?.let { outputResolution ->
                        val layoutParams: ViewGroup.LayoutParams =
                            activity.getOverlayContainer().layoutParams
                        // The overlay container is resized to exactly the scaled canvas, so every
                        // view added below with MATCH_PARENT shares that size.
                        layoutParams.width = outputResolution.width
                        layoutParams.height = outputResolution.height
                        activity.getOverlayContainer().setLayoutParams(layoutParams)
                        val backgroundView = BackgroundView(activity)
                        activity.backgroundView = backgroundView
                        backgroundView.setColorItem(gifMakerHolder.config.backgroundColor)
                        val imageLayoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        imageLayoutParams.gravity = Gravity.CENTER
                        // Index 0 puts the background under everything already in the container,
                        // while the GL view added next is appended on top of it.
                        activity.getOverlayContainer().addView(
                            backgroundView,
                            0,
                            imageLayoutParams
                        )
                        val glTextureView = GLTextureView(activity)
                        val layoutParams2 = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        layoutParams2.gravity = Gravity.CENTER
                        activity.getOverlayContainer().addView(glTextureView, layoutParams2)
                        // A plain GPUImageFilter with CENTER_INSIDE draws frames unfiltered and
                        // letterboxed inside the texture view. The GPUImage is stored on the
                        // activity for later use.
                        val gpuImage = GPUImage(activity)
                        gpuImage.setGLTextureView(glTextureView)
                        activity.gpuImage = gpuImage
                        gpuImage.setFilter(GPUImageFilter())
                        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)

                        // Crop overlay
                        val cropController = activity.cropController
                        // The crop view goes into the crop controller's own topContainer, not the
                        // overlay container, and all three of its colours come from
                        // cropController.targetSize.
                        val cropLayoutView = CropLayoutView(cropController.activity)
                        val frameColor = cropController.targetSize
                        cropLayoutView.setBorderColor(frameColor)
                        cropLayoutView.setGuideLineColor(frameColor)
                        cropLayoutView.setCornerColor(frameColor)
                        cropLayoutView.setGuidelines(2)
                        cropLayoutView.setOnCropParamsChangeListener(TaggedListener(0, cropController))
                        cropController.cropLayoutView = cropLayoutView
                        val cropLayoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        cropLayoutParams.gravity = Gravity.CENTER
                        cropController.topContainer.addView(cropController.cropLayoutView, cropLayoutParams)
                        // Reads the view back from the controller. Only a null there logs an
                        // error; otherwise the overlay is switched on and redrawn.
                        val addedCropLayoutView = cropController.cropLayoutView
                        if (addedCropLayoutView == null) {
                            Log.e("CropController", "cropLayoutView is not init.")
                        } else {
                            addedCropLayoutView.showOverlay = true
                            addedCropLayoutView.invalidate()
                        }

                        // Sticker overlay with delete, zoom and edit icons
                        val stickerController = activity.stickerController
                        val context = stickerController.activity
                        // Built from the sticker controller's activity, shows its border and
                        // icons, and is stored on the controller before being added to
                        // stickerContainer.
                        val stickerView = StickerView(context)
                        stickerView.setBorderColor(stickerController.borderColor)
                        stickerView.setShowIcons(true)
                        stickerView.setShowBorder(true)
                        stickerView.setOnStickerRotateListener(StickerRotateListener(stickerController))
                        stickerController.stickerView = stickerView
                        val stickerLayoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        stickerLayoutParams.gravity = Gravity.CENTER
                        stickerController.stickerContainer.addView(stickerController.stickerView, stickerLayoutParams)
                        // The !! relies on the assignment to stickerController.stickerView made
                        // just above.
                        val iconStickerView = stickerController.stickerView!!
                        val deleteEvent = stickerController.textStickerDeleteIconEvent
                        val editEvent = stickerController.editTextEvent
                        // Each icon gets a different integer as its second argument (0, 3 and 1).
                        // Delete and edit reuse the controller's event handlers, while zoom gets
                        // its own ZoomIconEvent.
                        val deleteIcon = BitmapStickerIcon(context.getDrawable(R.drawable.ic_sticker_delete), 0)
                        deleteIcon.eventListener = deleteEvent
                        val zoomIcon = BitmapStickerIcon(context.getDrawable(R.drawable.ic_sticker_zoom), 3)
                        zoomIcon.eventListener = ZoomIconEvent()
                        val editIcon = BitmapStickerIcon(context.getDrawable(R.drawable.ic_sticker_edit), 1)
                        editIcon.eventListener = editEvent
                        iconStickerView.setIcons(listOf(deleteIcon, zoomIcon, editIcon))
                        stickerController.stickerView!!.setOnHandlingStickerChangeListener(
                            StickerHandlingListener(stickerController)
                        )

                        // Color picker overlay, hidden until used
                        val colorPickController = activity.colorPickController
                        // The colour picker is created GONE so it does not cover the preview until
                        // it is shown elsewhere, and its colour changes go to the colour-pick
                        // controller.
                        val colorPickerView = ImageColorPickerView(colorPickController.context, null)
                        colorPickController.colorPickerView = colorPickerView
                        colorPickerView.visibility = View.GONE
                        colorPickController.colorPickerView?.onImageColorChangeListener =
                            ColorPickListener(colorPickController)
                        colorPickController.container.addView(
                            colorPickController.colorPickerView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        // Runs only after the background, GL, crop, sticker and picker views all
                        // exist.
                        activity.imagesPlayer.loadPreview()
                    }
                // Runs after the let block; the validity check above guarantees canvasViewSize is
                // non-null, so the views are always built first.
                activity.setFrameList(frames)
                // Turns a per-frame delay in milliseconds into frames per second, for example 50
                // ms gives 1000 / 50 = 20f, and 0 or a negative delay skips the call.
                if (speedDelay > 0) {
                    val speed =
                        if (speedDelay > 0) 1000f / speedDelay else 1f
                    activity.onSpeedDelayChange(speed)
                }
                if (config != null) {
                    // Called after the delay-based speed, so a saved config's speedFPS overrides
                    // it.
                    activity.onSpeedDelayChange(config.speedFPS)
                    // restore canvas size
                    if (config.canvasAspect.x != 0 && config.canvasAspect.y != 0) {
                        activity.updateCropLayout(config.canvasAspect)
                    }
                    val cropSize = config.cropRatio
                    if (cropSize.x != 0 && cropSize.y != 0) {
                        activity.setCropAspectRatio(cropSize.x, cropSize.y)
                    }
                    val cropRect = config.cropParams
                    // The saved rect is applied only when its width or height is below 1f. For
                    // example, width 0.8 is applied, while width 1.0 with height 1.0 is skipped.
                    if (cropRect.width() < 1f || cropRect.height() < 1f) {
                        activity.cropController.applyCropRect(
                            cropRect.left, cropRect.top,
                            cropRect.right, cropRect.bottom
                        )
                    }
                    val backgroundColorItem = config.backgroundColor
                    // Applied when the colour is not transparent, or when it is transparent but
                    // has a source other than NONE.
                    if (!backgroundColorItem.isTransparent() || backgroundColorItem.source !== ColorSource.NONE) {
                        activity.setCanvasBackgroundColor(backgroundColorItem)
                    }
                    // FORWARD is skipped, and only other directions are pushed to the activity.
                    if (config.playDirection !== PlayDirection.FORWARD) {
                        activity.setPlayDirection(config.playDirection)
                    }
                    for (state in config.stickers) {
                        val matrixValues: List<Float> = state.matrix
                        // Each sticker needs a full 3x3 matrix. Any other length throws out of
                        // emit, before the reset to Idle at the end of this branch.
                        if (matrixValues.size != 9) {
                            throw IllegalArgumentException("Matrix values must have exactly 9 elements")
                        }
                        val matrix = Matrix()
                        matrix.setValues(matrixValues.toFloatArray())

                        // Only drawable and advanced text states are rebuilt, and a state of any
                        // other type is passed over without notice.
                        if (state is DrawableStickerState) {
                            activity.stickerController.addDrawableSticker(
                                state.indexStart,
                                state.indexEnd,
                                state.imagePath,
                                state.id,
                                matrix
                            )
                        } else if (state is AdvanceTextStickerState) {
                            activity.stickerController.addTextSticker(
                                state.indexStart,
                                state.indexEnd,
                                state.textProperties,
                                state.id,
                                matrix
                            )
                        }
                    }
                    // After a restore, every FrameRangeSlider in the range container is
                    // deselected, and the sticker view is told to select its last sticker and
                    // redraw.
                    if (config.stickers.size > 0) {
                        val frameRangeContainer: ViewGroup =
                            activity.stickerController.frameRangeContainer
                        for (j in 0 until frameRangeContainer.childCount) {
                            val frameRangeSlider = frameRangeContainer.getChildAt(j)
                            if (frameRangeSlider is FrameRangeSlider) {
                                val slider = frameRangeSlider
                                slider.setStickerSelected(false)
                            }
                        }
                        val stickerView = activity.stickerController.stickerView
                        if (stickerView != null) {
                            stickerView.selectLastSticker = true
                            stickerView.invalidate()
                        }
                    }

                    // Load keyframes
                    val keyframes: Map<Long, List<MatrixKeyframe>> = config.keyframes
                    // An empty saved map leaves KeyframeManager as it is. Otherwise its id map is
                    // cleared, refilled with mutable copies of each list, stickerKeys is emptied,
                    // and listeners are notified.
                    if (keyframes.isNotEmpty()) {
                        val managerMap = KeyframeManager.keyframesById
                        managerMap.clear()

                        val newMap = LinkedHashMap<Long, MutableList<MatrixKeyframe>>(keyframes.size)
                        for ((key, value) in keyframes) {
                            newMap[key] = value.toMutableList()
                        }

                        managerMap.putAll(newMap)
                        KeyframeManager.stickerKeys.clear()
                        KeyframeManager.notifyListeners()
                    }
                }
                // Resetting to Idle after a full restore means a later collection sees Idle, which
                // emit ignores, rather than replaying this Success.
                activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
            }

            is GifMakerViewModel.InputProcessState.Error -> {
                // Dismisses and clears the progress dialog first, so a later Processing value will
                // create a fresh one.
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
                activity.showErrorDialog(activity.getString(R.string.string_error, value.message))
                activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
            }

            GifMakerViewModel.InputProcessState.Idle -> {}
        }
    }
}
