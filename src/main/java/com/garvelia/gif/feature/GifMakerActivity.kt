/*
 * Runs the GIF editor screen. It builds the view binding by hand, turns the launching intent into
 * one GifMakerInput, and wires the crop, color-pick, sticker and text controllers to a shared
 * GifMakerHolder and ImagesPlayer. After the preview container's first layout, the view model
 * processes the input. Frames later arrive through setFrameList, which rebuilds the thumbnail
 * strip and reloads the player. Each frame the player shows comes back through
 * frameUpdateListener, which updates the counter, the scroll progress, the GPU image and sticker
 * visibility. Export state drives a progress dialog and then opens a result screen or an error
 * dialog.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.ime.KeyboardHeightPopupObserver
import com.lorretec.media.Resolution
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.github.zagum.expandicon.ExpandIconView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.common.ImageCacheUtils
import com.garvelia.common.ProgressDialog
import com.garvelia.common.addtext.AddTextBottomPanelController
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.AddTextConnector
import com.garvelia.common.addtext.TextProperties
import com.garvelia.common.color.ColorItem
import com.garvelia.common.imageplayer.ImagesPlayer
import com.garvelia.databinding.LayoutGifMakerBottomItemsBinding
import com.garvelia.databinding.PkActivityCreateGifBinding
import com.garvelia.gif.feature.dialog.GIFMakerProgressDialog
import com.garvelia.gif.feature.gifmaker.GifMakerHelper
import com.garvelia.gif.feature.gifmaker.GifMakerHolder
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel
import com.garvelia.gif.feature.gifmaker.actions.BottomActionsController
import com.garvelia.gif.feature.gifmaker.actions.ColorPickController
import com.garvelia.gif.feature.gifmaker.actions.CropController
import com.garvelia.gif.feature.gifmaker.actions.StickerController
import com.garvelia.gif.feature.gifmaker.interf.OnUserFontsChangeListener
import com.garvelia.gif.feature.gifmaker.model.GifMakerInput
import com.garvelia.gif.feature.gifmaker.model.GifMakerSaveParams
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.garvelia.gif.feature.gifmaker.sticker.AdvanceTextSticker
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager
import com.garvelia.gif.feature.gifmaker.view.BackgroundView
import com.garvelia.gif.feature.gifmaker.view.FrameIndexLineView
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import com.garvelia.gif.feature.gifmaker.view.OnFrameUpdateListener
import com.garvelia.gif.feature.gifmaker.widget.ClickableScrollView
import com.garvelia.gif.feature.gifmaker.widget.FrameRangeSliderContainer
import com.garvelia.gif.feature.gifmaker.widget.GIFHorizontalScrollView
import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider
import com.garvelia.gif.utils.FormatUtils
import com.garvelia.gif.utils.GlideUtils
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityResultHandler
import unnamed.BottomActionClickListener
import unnamed.ClickActionHandler
import unnamed.DialogClickListener
import unnamed.DispatchLambda
import unnamed.EditorLambda
import unnamed.GifMakerClickHandler
import unnamed.GifMakerViewSupplier
import unnamed.MultiActionLambda
import unnamed.MultiTypeCallback
import unnamed.PixelCopyCallback
import unnamed.RunnableDispatcher
import unnamed.SwitchedFunction2
import unnamed.TaggedListener

class GifMakerActivity : AppCompatActivity(), AddTextConnector {
  companion object {
    const val DEFAULT_VALUE = 0

    /**
     * Opens the editor for a single GIF. The "gif" extra is the key onCreate reads for
     * GifMakerInput.FromGif, but onCreate checks the "draft" and "images" keys first.
     */
    fun start2(activity: Activity, uri: Uri) {
      val intent = Intent(activity, GifMakerActivity::class.java)
      intent.putExtra("gif", uri)
      activity.startActivity(intent)
    }
  }

  /**
   * Each lazy view field is resolved through GifMakerViewSupplier with its own integer tag. The
   * getters below cast the result to a concrete view type, so a tag that yields another type fails
   * at the cast.
   */
  private val addTextPanelLayout = lazy(GifMakerViewSupplier(this, 11))
  /**
   * Assigned in onCreate from views found one by one. Any member that reads it before
   * setContentView would hit an uninitialized lateinit.
   */
  lateinit var binding: PkActivityCreateGifBinding
  lateinit var viewModel: GifMakerViewModel
  var progressDialog: GIFMakerProgressDialog? = null
  var loadingDialog: ProgressDialog? = null
  var gpuImage: GPUImage? = null
  var backgroundView: BackgroundView? = null
  /**
   * Set to R.color.color_primary in onCreate before CropController and StickerController are
   * built, because both receive this value in their constructors.
   */
  private var canvasBackgroundColor = 0
  lateinit var imagesPlayer: ImagesPlayer
  private val overlayContainer = lazy(GifMakerViewSupplier(this, 0))
  private val previewContainer = lazy(GifMakerViewSupplier(this, 1))
  private val stickerHintView = lazy(GifMakerViewSupplier(this, 2))
  private val framesScrollView = lazy(GifMakerViewSupplier(this, 3))
  private val frameSliderContainer = lazy(GifMakerViewSupplier(this, 4))
  private val clickableScroll = lazy(GifMakerViewSupplier(this, 5))
  private val previewLayout = lazy(GifMakerViewSupplier(this, 6))
  private val frameIndexLine = lazy(GifMakerViewSupplier(this, 7))
  private val durationText = lazy(GifMakerViewSupplier(this, 8))
  private val frameCounterText = lazy(GifMakerViewSupplier(this, 12))
  lateinit var addTextBottomPanelController: AddTextBottomPanelController
  lateinit var bottomActionsController: BottomActionsController
  lateinit var stickerController: StickerController
  lateinit var cropController: CropController
  lateinit var colorPickController: ColorPickController
  /**
   * Built in onCreate from either the draft id or a timestamp. It owns the frame list and the
   * config (aspect, crop ratio, speed, direction, background) that most methods here read and
   * write.
   */
  lateinit var gifMakerHolder: GifMakerHolder
  /**
   * Per-project directory under filesDir/gifmaker/<draftId>. onCreate only assigns it after the
   * directory exists, so onDestroy checks isInitialized before using it.
   */
  lateinit var gifMakerDir: File
  lateinit var inputSource: GifMakerInput
  val gifName = String()
  var userFontsChangeListener: OnUserFontsChangeListener? = null
  /**
   * Number of source frames that one thumbnail in the strip stands for. refreshFramesPreview
   * recomputes it from the frame count.
   */
  private var previewScaleNum = 1

  /**
   * Shows or hides the crop guidelines. When the crop view has not been created yet, the call only
   * logs and does nothing.
   */
  fun setCropGuideVisible(visible: Boolean) {
    val cropLayoutView = cropController.cropLayoutView
    if (cropLayoutView == null) {
      Log.e("CropController", "cropLayoutView is not init.")
      return
    }
    if (visible) {
      cropLayoutView.guidelinesHidden = false
      cropLayoutView.invalidate()
      return
    }
    cropLayoutView.guidelinesHidden = true
    cropLayoutView.invalidate()
  }

  override fun dismissEditing() {
    colorPickController.colorPickerView?.visibility = View.GONE
  }

  /**
   * Sizes the crop canvas for a target aspect. The output resolution is the smallest box with that
   * aspect that contains the first frame. Example: a 1080x1920 frame with size (16,9) has frame
   * ratio 0.5625, which is not above 1.78, so height stays 1920 and width becomes 1920*1.78≈3413.
   * The same frame with (1,1) gives 1920x1920. When there are no frames or the first frame's
   * resolution cannot be read, nothing changes.
   */
  fun updateCropLayout(size: Point) {
    var resolution: Resolution? = null
    val canvasView = cropController.topContainer
    val containerView = cropController.bottomContainer
    val width = containerView.width
    val height = containerView.height
    val holder = cropController.holder
    val frames = holder.frames
    if (frames.size > 0) {
      resolution = GifMakerHolder.readImageResolution(frames[0])
    }
    if (resolution != null) {
      val frameWidth = resolution.width
      val frameHeight = resolution.height
      // A zero ratio means the first frame's own proportions
      val ratio = if (size.x == 0 && size.y == 0) {
        Pair(frameWidth, frameHeight)
      } else {
        Pair(size.x, size.y)
      }
      val aspectRatio = ratio.first.toFloat() / ratio.second
      // A frame wider than the target keeps its width and grows its height. Otherwise it keeps its
      // height and grows its width.
      val maxResolution = if (frameWidth.toFloat() / frameHeight.toFloat() > aspectRatio) {
        Point(frameWidth, (frameWidth.toFloat() / aspectRatio).toInt())
      } else {
        Point((frameHeight.toFloat() * aspectRatio).toInt(), frameHeight)
      }
      // The on-screen size comes from the bottom container's current width and height, so this
      // must run after that container has been laid out. A null result skips the layout and config
      // update.
      val viewSize = GifMakerHelper.computeScaledSize(maxResolution.x.toFloat(), maxResolution.y.toFloat(), width, height)
      if (viewSize != null) {
        val viewWidth = viewSize.x.toInt()
        val viewHeight = viewSize.y.toInt()
        LogUtils.debug("content: ($width,$height); firstFrameResolution: (${resolution.width},${resolution.height})")
        LogUtils.debug("maxResolution: (${maxResolution.x},${maxResolution.y}); view: ($viewWidth,$viewHeight)")
        val layoutParams = canvasView.layoutParams
        layoutParams.width = viewWidth
        layoutParams.height = viewHeight
        canvasView.layoutParams = layoutParams
        val viewResolution = Resolution(viewWidth, viewHeight)
        val outputResolution = Resolution(maxResolution.x, maxResolution.y)
        // Config, then onCanvasChanged. The controller is told only after canvasAspect,
        // canvasViewSize and maxResolution all hold the new values.
        val config = holder.config
        config.canvasAspect.set(size.x, size.y)
        config.canvasViewSize = viewResolution
        config.maxResolution = outputResolution
        cropController.onCanvasChanged()
      }
    }
  }

  /**
   * The crop ratio is stored in the config before the check, so even (0,0) is recorded. The crop
   * view stays free-form only when both values are zero or negative. Otherwise it is locked to
   * ratioX:ratioY.
   */
  fun setCropAspectRatio(ratioX: Int, ratioY: Int) {
    val cropLayoutView = cropController.cropLayoutView ?: return
    cropController.holder.config.cropRatio.set(ratioX, ratioY)
    if (ratioX <= 0 && ratioY <= 0) {
      cropLayoutView.setFixedAspectRatio(false)
      return
    }
    cropLayoutView.setFixedAspectRatio(true)
    cropLayoutView.setAspectRatio(ratioX, ratioY)
  }

  /**
   * Returns the text settings of the selected sticker. The result is null when there is no sticker
   * view, no selection, or the selection is not an AdvanceTextSticker.
   */
  fun getCurrentTextProperties(): TextProperties? {
    val stickerView = stickerController.stickerView
    if (stickerView != null) {
      val currentSticker = stickerView.currentSticker
      if (currentSticker != null && currentSticker is AdvanceTextSticker) {
        return currentSticker.textProperties
      }
    }
    return null
  }

  /**
   * After text properties change, re-measures the text through its helper and copies the measured
   * layout size onto the sticker, then redraws. This keeps the sticker's bounds matching the new
   * text.
   */
  fun notifyTextPropertiesChange() {
    LogUtils.debug("notifyTextPropertiesChange")
    val stickerView = stickerController.stickerView
    if (stickerView != null) {
      val currentSticker = stickerView.currentSticker
      if (currentSticker != null && currentSticker is AdvanceTextSticker) {
        val drawTextHelper = currentSticker.textHelper
        drawTextHelper.measure()
        currentSticker.textWidth = drawTextHelper.layoutWidth
        currentSticker.textHeight = drawTextHelper.layoutHeight
        stickerController.stickerView?.invalidate()
      }
    }
  }

  fun getFrameSliderContainer() = frameSliderContainer.value as FrameRangeSliderContainer
  fun getFramesScrollView() = framesScrollView.value as GIFHorizontalScrollView
  fun getPreviewContainer() = previewContainer.value as FrameLayout
  /**
   * The config value is compared by equality, so re-applying an equal ColorItem skips the view
   * update and redraw. A new color updates the config and the background view, then re-seeks the
   * current frame.
   */
  fun setCanvasBackgroundColor(color: ColorItem) {
    if (gifMakerHolder.config.backgroundColor == color) {
      LogUtils.debug("setCanvasBackgroundColor cancel: input already used")
      return
    } else {
      LogUtils.debug("setCanvasBackgroundColor newColor: $color")
      gifMakerHolder.config.backgroundColor = color
      backgroundView?.setColorItem(color)
      refreshPreview()
      return
    }
  }

  fun getOverlayContainer() = overlayContainer.value as FrameLayout

  /**
   * Called by ImagesPlayer for each frame it shows, whether during playback or after a seek. It
   * keeps the UI, the GPU image, KeyframeManager and sticker visibility in step with frameIndex.
   */
  private val frameUpdateListener = object : OnFrameUpdateListener {
    override fun onFrameUpdate(frameIndex: Int, nullableSource: Bitmap?) {
      val player = imagesPlayer
      val total = player.getFrameCount()
      // The scroll strip follows the player only while it plays. Progress is one-based: frame 4 of
      // 10 gives (4+1)/10 = 0.5.
      if (imagesPlayer.playing) {
        getFramesScrollView().setProgress((frameIndex.toFloat() + 1F) / total.toFloat())
      }
      (frameCounterText.value as TextView).text = "${frameIndex + 1}/${total}F"
      // gpuImage must already be set by the time a frame with a bitmap arrives, since it is
      // dereferenced with !!.
      if (nullableSource != null) {
        gpuImage!!.setImage(nullableSource)
      }
      KeyframeManager.currentFrame = frameIndex
      val childCount = getFrameSliderContainer().childCount
      var isAnyStickerSelected = false
      // Keyframe editing is turned on when at least one FrameRangeSlider child has its sticker
      // selected. The scan stops at the first match, and children of other types are ignored.
      for (index in 0 until childCount) {
        val sliderCandidate = getFrameSliderContainer().getChildAt(index)
        if (sliderCandidate is FrameRangeSlider) {
          if (sliderCandidate.isStickerSelected) {
            isAnyStickerSelected = true
            break
          }
        }
      }
      KeyframeManager.enabled = isAnyStickerSelected
      val stickerView = stickerController.stickerView
      if (stickerView != null) {
        val stickerList = stickerView.getAllStickers()
        for (sticker in stickerList) {
          // The frame range is half-open. A sticker with startFrame 2 and endFrame 5 shows on
          // frames 2, 3 and 4 only.
          sticker.visible = sticker.startFrame <= frameIndex && frameIndex < sticker.endFrame
        }
      }
      stickerController.stickerView?.invalidate()
    }
  }

  private val framePlayStateChangeListener = object :
    FrameIndexLineView.OnFrameIndexPicked {
    override fun onIndexPicked(frameIndex: Int) {
    }

    override fun onDragStart() {
    }

    override fun onDragStop() {
    }
  }

  /**
   * Both launchers are registered as fields so that registration happens while the activity is
   * being constructed, before it is started. ActivityResultHandler gets tag 0 or 1 to tell the two
   * apart.
   */
  val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

  val secondActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

  init {
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiTypeCallback(26, this) as ActivityResultCallback<ActivityResult>)
  }

  /**
   * Launched with a MIME type array. The picked document is handled by OpenDocumentCallback.
   */
  val openDocumentLauncher: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.OpenDocument(), OpenDocumentCallback(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    var parseResult: GifMakerInput = GifMakerInput.Invalid
    super.onCreate(savedInstanceState)
    // Back navigation only finishes the activity. No unsaved-change prompt is shown here, and
    // saving happens in onPause.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        finish()
      }
    })
    // Makes this activity the shared AddTextBridge target. onDestroy clears it only if it still
    // points to this instance.
    AddTextBridge.activity = this
    val root = layoutInflater.inflate(R.layout.pk_activity_create_gif, null, false)

    // Every view of the layout must be present, else binding fails with the missing id
    ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_top_bar)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_top_bar))
    val headerText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_save_gif)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_save_gif))
    val backButton = ViewBindings.findChildViewById<ImageButton>(root, R.id.back_image)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.back_image))
    val bottomActionsContainer = ViewBindings.findChildViewById<View>(root, R.id.bottom_actions)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_actions))
    val actionText = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_text)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_text))
    val actionShare = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_share)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_share))
    val actionCrop = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_crop)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_crop))
    val actionReverse = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_reverse)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_reverse))
    val actionColor = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_color)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_color))
    ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_canvas)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_canvas))
    val actionRotate = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_rotate)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_rotate))
    ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_speed)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_speed))
    val actionSticker = ViewBindings.findChildViewById<LinearLayout>(bottomActionsContainer, R.id.action_sticker)
      ?: throw NullPointerException("Missing required view with ID: " + bottomActionsContainer.resources.getResourceName(R.id.action_sticker))
    // The bottom bar binding takes only the actions the editor wires up. The canvas and speed
    // views are checked for presence but not bound.
    val bottomActionsBinding = LayoutGifMakerBottomItemsBinding(
      bottomActionsContainer as LinearLayout,
      actionText,
      actionShare,
      actionCrop,
      actionReverse,
      actionColor,
      actionRotate,
      actionSticker
    )
    ViewBindings.findChildViewById<FrameLayout>(root, R.id.bottom_container)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_container))
    ViewBindings.findChildViewById<FrameLayout>(root, R.id.bottom_panel_container)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_panel_container))
    ViewBindings.findChildViewById<ExpandIconView>(root, R.id.iv_expand)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_expand))
    val frameCounterText = ViewBindings.findChildViewById<FrameIndexLineView>(root, R.id.frame_index_line)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_index_line))
    val frameSliderContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_frames)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_frames))
    val frameScrollView = ViewBindings.findChildViewById<GIFHorizontalScrollView>(root, R.id.frames_scroll_view)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frames_scroll_view))
    ViewBindings.findChildViewById<HorizontalScrollView>(root, R.id.hsv_bottom_actions)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.hsv_bottom_actions))
    val saveGifButton = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_frame_manage)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_frame_manage))
    val playButton = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_play)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_play))
    ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_preview_container)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.ll_preview_container))
    ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_duration)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_duration))
    val stickerOverlayContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.sticker_overlay_container)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sticker_overlay_container))
    val rootContainer = root as ConstraintLayout
    val frameRangeSliderContainer = ViewBindings.findChildViewById<FrameRangeSliderContainer>(root, R.id.frame_range_slider_container)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_range_slider_container))
    ViewBindings.findChildViewById<RelativeLayout>(root, R.id.layout_preview)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_preview))
    val previewContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.preview_container)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.preview_container))
    ViewBindings.findChildViewById<RelativeLayout>(root, R.id.layout_frames_bar)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_frames_bar))
    val clickableScrollView = ViewBindings.findChildViewById<ClickableScrollView>(root, R.id.clickable_scroll_view)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.clickable_scroll_view))
    val frameCounterTextView = ViewBindings.findChildViewById<TextView>(root, R.id.tv_frame_counter)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_frame_counter))
    val bottomRightActionText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_rotation_hint)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_rotation_hint))
    val textEditToggle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_text_edit)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_text_edit))
    ViewBindings.findChildViewById<TextView>(root, R.id.tv_crop_save_size)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_crop_save_size))
    binding = PkActivityCreateGifBinding(
      rootContainer,
      headerText,
      backButton,
      bottomActionsBinding,
      frameCounterText,
      frameSliderContainer,
      frameScrollView,
      saveGifButton,
      playButton,
      stickerOverlayContainer,
      rootContainer,
      frameRangeSliderContainer,
      previewContainer,
      clickableScrollView,
      frameCounterTextView,
      bottomRightActionText,
      textEditToggle
    )
    setContentView(rootContainer)

    // Applies window insets to the content root right after setContentView, before any early
    // finish below.
    Android15Compat.applyWindowInsets(-1, binding.contentRoot)

    // Intent keys are tried in a fixed order: draft, images, gif, video. Only the first key
    // present is read, even when it yields Invalid.
    val intent = intent
    if (intent == null) {
      finish()
      return
    }
    if (intent.hasExtra("draft")) {
      val draftDir = intent.getStringExtra("draft")
      // A null or empty draft path gives Invalid.
      parseResult = if (draftDir != null && draftDir.isNotEmpty()) {
        GifMakerInput.FromDraft(draftDir)
      } else {
        GifMakerInput.Invalid
      }
    } else if (intent.hasExtra("images")) {
      val images = intent.getParcelableArrayListExtra<Uri>("images")
      parseResult = if (images != null && images.isNotEmpty()) {
        // Null entries are dropped. An empty list gives Invalid.
        GifMakerInput.FromImages(ArrayList(images.filterNotNull()))
      } else {
        GifMakerInput.Invalid
      }
    } else if (intent.hasExtra("gif")) {
      val gifUri = intent.getParcelableExtra<Uri>("gif")
      if (gifUri != null) {
        parseResult = GifMakerInput.FromGif(gifUri)
      }
    } else if (intent.hasExtra("video")) {
      val videoUri = intent.getParcelableExtra<Uri>("video")
      val videoExtraDir = intent.getStringExtra("video_extra")
      // A video needs both a URI and a non-empty "video_extra" directory, and the input is built
      // from that directory rather than the URI. A missing URI or extra path leaves parseResult
      // Invalid. An unreadable directory gives listFiles() null, which counts as empty.
      val extraDir = videoExtraDir ?: ""
      val extraDirFile = if (extraDir.isNotEmpty()) {
        File(extraDir)
      } else {
        null
      }
      if (videoUri != null && extraDirFile != null) {
        val isExtraDataNotEmpty = (extraDirFile.listFiles()?.size ?: 0) > 0
        parseResult = if (isExtraDataNotEmpty) {
          GifMakerInput.FromVideo(extraDirFile)
        } else {
          GifMakerInput.Invalid
        }
      }
    }
    inputSource = parseResult
    // Invalid input closes the screen before the view model, holder or directories are created.
    // That is why onPause and onDestroy guard their lateinit fields.
    if (parseResult == GifMakerInput.Invalid) {
      finish()
      return
    } else {
      viewModel = ViewModelProvider(this).get(GifMakerViewModel::class.java)
      lifecycleScope.launch {
        ObserveInputProcessStateCoroutine(this@GifMakerActivity).run()
      }
      lifecycleScope.launch {
        // One progress dialog is created on the first Making state and reused for later progress
        // updates. Done and Failed dismiss it and set the state back to Idle before acting, so a
        // finished export is handled once.
        viewModel.makeGifState.collect { state ->
          when (state) {
            is GifMakerViewModel.MakeGifState.Making -> {
              val dialog = progressDialog ?: GIFMakerProgressDialog(this@GifMakerActivity).also {
                progressDialog = it
                it.show()
              }
              // Each export phase maps to a different dialog call. The palette phase carries no
              // progress value.
              when (state.phase) {
                GifMakerViewModel.MakeGifPhase.PREPARE_FRAME -> dialog.onFinish(state.progress)
                GifMakerViewModel.MakeGifPhase.GENERATE_PALETTE -> dialog.onStart2()
                GifMakerViewModel.MakeGifPhase.GENERATE_GIF -> dialog.onProgress(state.progress)
              }
            }
            is GifMakerViewModel.MakeGifState.Done -> {
              progressDialog?.dismiss()
              progressDialog = null
              viewModel._makeGifState.value = GifMakerViewModel.MakeGifState.Idle
              val uri = state.uri
              if (uri != null) {
                // The result screen opens only when the export produced a URI. A null URI simply
                // ends with the dialog closed.
                GifResultActivity.start(this@GifMakerActivity, uri)
              }
            }
            is GifMakerViewModel.MakeGifState.Failed -> {
              progressDialog?.dismiss()
              progressDialog = null
              viewModel._makeGifState.value = GifMakerViewModel.MakeGifState.Idle
              showErrorDialog(state.message)
            }
            GifMakerViewModel.MakeGifState.Idle -> {}
          }
        }
      }
      val path = inputSource
      // A draft reuses its id and marks the view model as draft-based. Other inputs get the
      // current time in milliseconds as a new id.
      val uniqueId = if (path is GifMakerInput.FromDraft) {
        viewModel.isFromDraft.value = true
        inputSource.let { GifMakerInput.FromDraft::class.java.cast(it) }.draftId
      } else {
        System.currentTimeMillis().toString()
      }
      gifMakerHolder = GifMakerHolder(uniqueId)

      val projectId = gifMakerHolder.config.draftId
      val baseDir = File(filesDir, "gifmaker")
      // Directory creation failures, whether thrown or from mkdirs returning false, both end in a
      // toast and finish.
      val projectDir = try {
        File(baseDir, projectId).apply {
          if (!exists()) mkdirs()
        }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
      if (projectDir == null || !projectDir.exists()) {
        ToastUtil.showToast(this, 0, getString(R.string.gif_maker_create_dir_failed))
        finish()
        return
      } else {
        gifMakerDir = projectDir
        LogUtils.debug("gifMakerDir: ${projectDir.absolutePath}")
        // The player reads frames from the project's frames directory, so it must be built after
        // gifMakerDir is set.
        val framesDir = ImageCacheUtils.getFramesDir(gifMakerDir)
        imagesPlayer = ImagesPlayer(framesDir)
        addTextBottomPanelController =
          AddTextBottomPanelController(this, addTextPanelLayout.value as LinearLayout)
        bottomActionsController = BottomActionsController(this)
        // Each bottom action shares one BottomActionsController. The integer tag passed with it
        // selects the action.
        bottomActionsBinding.actionSticker.setOnClickListener(BottomActionClickListener(bottomActionsController, 2))
        bottomActionsBinding.actionShare.setOnClickListener(BottomActionClickListener(bottomActionsController, 0))
        bottomActionsBinding.actionText.setOnClickListener(BottomActionClickListener(bottomActionsController, 1))
        bottomActionsBinding.actionColor.setOnClickListener(BottomActionClickListener(bottomActionsController, 4))
        bottomActionsBinding.actionCrop.setOnClickListener(BottomActionClickListener(bottomActionsController, 3))
        bottomActionsBinding.actionRotate.setOnClickListener(BottomActionClickListener(bottomActionsController, 6))
        bottomActionsBinding.actionReverse.setOnClickListener(BottomActionClickListener(bottomActionsController, 5))
        binding.backButton.setOnClickListener(GifMakerClickHandler(this, 0))
        binding.headerText.setOnClickListener(GifMakerClickHandler(this, 1))
        canvasBackgroundColor = getColor(R.color.color_primary)
        binding.saveGifButton.setOnClickListener(GifMakerClickHandler(this, 2))
        binding.playButton.setOnClickListener(GifMakerClickHandler(this, 3))
        // Registering the frame listener before any frames load means the first seek already
        // updates the counter and stickers.
        imagesPlayer.onFrameUpdateListener = frameUpdateListener
        getFramesScrollView().setOnClickListener(ClickActionHandler(3))
        getFrameSliderContainer().setOnClickListener(ClickActionHandler(4))
        (clickableScroll.value as ClickableScrollView).setOnClickListener(ClickActionHandler(5))
        // The controllers share the overlay container and are built in this order. The sticker
        // controller also receives the bottom-actions and add-text controllers created just above.
        cropController = CropController(
          this,
          gifMakerHolder,
          getOverlayContainer(),
          getPreviewContainer(),
          canvasBackgroundColor,
          MultiActionLambda(6, this),
          GifMakerViewSupplier(this, 9))
        colorPickController = ColorPickController(this, this,
          getOverlayContainer(),
          GifMakerViewSupplier(this, 10),
          DispatchLambda(0, this),
          SwitchedFunction2(16, this))
        stickerController = StickerController(
          this,
          getOverlayContainer(),
          getFrameSliderContainer(),
          imagesPlayer,
          bottomActionsController,
          addTextBottomPanelController,
          stickerHintView.value as TextView,
          canvasBackgroundColor
        )
        val addTextController = addTextBottomPanelController
        window.decorView.also {
          // From API 30 (R), the keyboard height is taken from window insets on the decor view.
          // Older versions use a KeyboardHeightPopupObserver.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(it, TaggedListener(1, addTextController))
          } else {
            LogUtils.debug("Keyboard navbar = observeKeyboardHeightPopup")
            addTextController.keyboardPopup = KeyboardHeightPopupObserver(this,
              SwitchedFunction2(1, addTextController) as (Int, Int) -> Unit)
          }
        }

        // The crop layout and input processing need the preview container's measured size. The
        // listener removes itself on first layout so both run only once.
        getPreviewContainer().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            getPreviewContainer().viewTreeObserver.removeOnGlobalLayoutListener(this)
            cropController.initCropLayout()
            viewModel.processInputData(inputSource, getPreviewContainer(), gifMakerDir)
          }
        })
      }
    }
  }

  /**
   * Replaces the holder's frame list in place, re-applies the play direction to it, then rebuilds
   * the thumbnails and reloads the player.
   */
  fun setFrameList(list: ArrayList<FrameSource>) {
    gifMakerHolder.frames.apply {
      clear()
      addAll(list)
    }
    gifMakerHolder.applyPlayDirection()
    refreshFramesPreview()
  }

  /**
   * The direction is applied only when it changes, but the preview is rebuilt in either case.
   */
  fun setPlayDirection(direction: PlayDirection) {
    val config = gifMakerHolder.config
    if (config.playDirection == direction) {
      LogUtils.warn("setPlayDirection: $direction cancled, already done.")
    } else {
      config.playDirection = direction
      gifMakerHolder.applyPlayDirection()
    }
    refreshFramesPreview()
  }

  /**
   * Skipped once the activity is finishing. The dialog cannot be dismissed by back or an outside
   * tap, only through its button.
   */
  fun showErrorDialog(message: String?) {
    if (isFinishing) {
      return
    }
    val builder = MaterialAlertDialogBuilder(this)
    builder.setTitle(R.string.gif_maker_error_title)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.dialog_ok, DialogClickListener(3, this))
    builder.setCancelable(false)
    builder.show()
  }

  /**
   * Every lateinit is checked before use, because onCreate can finish before any of them is
   * assigned.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (AddTextBridge.activity === this) {
      AddTextBridge.activity = null
    }
    if (::imagesPlayer.isInitialized) {
      imagesPlayer.release()
    }
    gpuImage?.deleteImage()
    if (::addTextBottomPanelController.isInitialized) {
      addTextBottomPanelController.hide()
    }
    loadingDialog?.dismiss()
    loadingDialog = null

    progressDialog?.dismiss()
    progressDialog = null

    // Logging of the gif folder is handled by ImageCacheUtils.logDirDeleted. It is called only
    // when the folder exists and is a directory.
    val gifFolder = File(filesDir, "gif")
    if (gifFolder.exists() && gifFolder.isDirectory) {
      ImageCacheUtils.logDirDeleted(gifFolder)
    }
    if (::gifMakerDir.isInitialized) {
      // The project's cache directory is created if missing. A failed creation is logged and
      // reported, then the directory is still handed to a background thread.
      val cacheDir = File(gifMakerDir, "cache")
      if (!cacheDir.exists()) {
        cacheDir.mkdirs()
        if (!cacheDir.exists()) {
          LogUtils.error("create files dir failed.")
          CrashReport.postCatchedException(Throwable("createGifMakerPixelFolder failed: create files dir failed."))
        }
      }
      Thread(RunnableDispatcher(14, cacheDir)).start()
    }
  }

  override fun onPause() {
    super.onPause()
    if (::imagesPlayer.isInitialized) {
      imagesPlayer.pauseIfPlaying()
    }
    // Saving runs on the IO dispatcher inside lifecycleScope, so a save launched here is cancelled
    // if the scope ends first.
    lifecycleScope.launch(Dispatchers.IO) {
      gifMakerHolder.save()
    }
  }

  /**
   * The new sticker spans from the player-derived start value up to the total frame count. It gets
   * default text, and the add-text prompt opens right after.
   */
  fun addTextSticker() {
    val framesPlayer = stickerController.framesPlayer
    val totalFrames = framesPlayer.getFrameCount()
    val currentFrame = framesPlayer.getDuration().toInt()
    LogUtils.debug("addNewTextSticker: ($currentFrame - $totalFrames), total frame= $totalFrames")
    stickerController.addTextSticker(
      currentFrame,
      totalFrames,
      TextProperties(stickerController.activity.getString(R.string.gif_maker_default_text)),
      System.currentTimeMillis(),
      null
    )
    stickerController.addTextPanelController.showAddTextAlert()
  }

  /**
   * Same span rule as addTextSticker, but the sticker is drawn from an image file path.
   */
  fun addImageSticker(imagePath: String) {
    val framesPlayer = stickerController.framesPlayer
    val totalFrames = framesPlayer.getFrameCount()
    val currentFrame = framesPlayer.getDuration().toInt()
    LogUtils.debug("addNewImageSticker: ($currentFrame - $totalFrames), total frame= $totalFrames")
    stickerController.addDrawableSticker(currentFrame, totalFrames, imagePath, System.currentTimeMillis(), null)
  }

  /**
   * The value is stored as speedFPS, and each frame lasts 1000 divided by it, in milliseconds. For
   * example, 20 gives 50 ms per frame. The duration text is refreshed from the new value.
   */
  fun onSpeedDelayChange(delayMs: Float) {
    LogUtils.debug("onSpeedDelayChange: $delayMs")
    gifMakerHolder.config.speedFPS = delayMs
    imagesPlayer.frameDuration = (1000F / delayMs).toInt()
    updateDurationText()
  }

  /**
   * Suspends until CheckToMakeGifCoroutine finishes. Progress is reported through the view model's
   * makeGifState, not through a return value.
   */
  suspend fun makeGif(params: GifMakerSaveParams) {
    CheckToMakeGifCoroutine(this, params).run()
  }

  /**
   * With no frames, it only shows a toast. While playing, it pauses. Otherwise it sets the pause
   * icon and starts the player through toggle(), but only when the player is not already playing.
   */
  fun togglePlayback() {
    val hasFrames = imagesPlayer.hasFrames()
    if (!hasFrames) {
      Toast.makeText(this, getString(R.string.gif_maker_no_frames), Toast.LENGTH_SHORT).show()
      return
    } else {
      val isPlaying = imagesPlayer.playing
      if (isPlaying) {
        pausePlayback()
        return
      } else {
        binding.playButton.setImageDrawable(AppCompatResources.getDrawable(
          this,
          R.drawable.ic_gif_maker_pause
        ))
        val player = imagesPlayer
        val isPlaying = player.hasFrames()
        if (!isPlaying) {
          LogUtils.warn("ImagesPlayer: start() blocked, data is empty")
          return
        } else {
          if (!player.playing) {
            player.toggle()
          }
          return
        }
      }
    }
  }

  /**
   * Does nothing unless playing. Otherwise it restores the play icon and pauses.
   */
  fun pausePlayback() {
    val isPlaying = imagesPlayer.playing
    if (isPlaying) {
      binding.playButton.setImageDrawable(AppCompatResources.getDrawable(
        this,
        R.drawable.ic_gif_maker_play
      ))
      imagesPlayer.pauseIfPlaying()
    }
  }

  /**
   * Redraws the current frame by seeking to the player's own current index. With no frames loaded,
   * it only logs.
   */
  fun refreshPreview() {
    val isPlaying = imagesPlayer.hasFrames()
    if (!isPlaying) {
      LogUtils.warn("ImagesPlayer: refresh() blocked, data is empty")
    } else {
      imagesPlayer.seekToFrame(imagesPlayer.currentIndex, true)
    }
  }

  /**
   * Rebuilds the thumbnail strip, scroll and slider sizes, and the player from orderedFrames.
   * Playback is paused first and the GPU image is cleared. With zero frames, no thumbnails are
   * added.
   */
  fun refreshFramesPreview() {
    if (imagesPlayer.playing) {
      imagesPlayer.pauseIfPlaying()
    }
    gpuImage?.deleteImage()
    val framesList = gifMakerHolder.orderedFrames
    val framesCount = framesList.size
    // One thumbnail stands for this many frames
    previewScaleNum = when {
      framesCount <= 10 -> 1
      framesCount <= 30 -> 2
      framesCount <= 60 -> 3
      framesCount <= 100 -> 4
      else -> max(1, ceil(framesCount / 40.0).toInt())
    }
    LogUtils.debug("previewScaleNum: $previewScaleNum")
    val previewIndex = previewScaleNum
    val screenWidth = UiUtil.getScreenResolution(this).width
    val previewSize = resources.getDimensionPixelSize(R.dimen.gif_maker_frame_preview_size)
    val screenWidthHalf = screenWidth / 2
    // Thumbnail count is ceil(frames/scale), so 44 frames at scale 3 give 15 thumbnails.
    val count = ceil((framesList.size.toDouble() * 1.0 / previewIndex.toDouble())).toInt()
    (previewLayout.value as LinearLayout).removeAllViews()
    var imageIndex = 0
    repeat(count) { repeatIndex ->
      val isLastItem: Boolean = repeatIndex == count - 1
      // Only the last thumbnail is shortened, to the share of frames it still covers. With 44
      // frames at scale 3, it starts at frame 42 and covers 2 frames, so its width is 2/3 of
      // previewSize.
      val imageWidth = if (isLastItem) {
        ((framesCount - imageIndex).toDouble() * 1.0 / previewIndex.toDouble() * previewSize).toInt()
      } else {
        previewSize
      }
      val frameSource = framesList[imageIndex]
      val imageView = ImageView(this)
      imageView.let {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        // Half a screen of margin before the first thumbnail and after the last lets scrolling
        // bring either end of the strip to the screen's horizontal middle.
        val marginStart = if (repeatIndex == 0) screenWidthHalf else 0

        val marginEnd = if (isLastItem) screenWidthHalf else 0

        LinearLayout.LayoutParams(imageWidth, previewSize).let {
          it.let {
            it.leftMargin = marginStart
            it.rightMargin = marginEnd
            (previewLayout.value as LinearLayout).addView(imageView, it)
            GlideUtils.loadImage(this, frameSource.imagePath, imageView, true)
            // Each thumbnail loads the first frame of its group, then the index skips ahead by the
            // group size.
            imageIndex += previewIndex
          }
        }
      }
    }
    // Pixel width per single frame on the strip. For example, previewSize 120 at scale 3 gives 40
    // px per frame.
    val someValue = (previewSize * 1.0F) / previewScaleNum.toFloat()
    getFramesScrollView().setDataSource(framesCount, someValue, screenWidthHalf)
    // Scrolling the strip seeks the player to the chosen frame, which in turn runs
    // frameUpdateListener.
    getFramesScrollView().setOnFrameProgressChangeListener { frameIndex: Int ->
      imagesPlayer.seekToFrame(frameIndex, true)
    }
    (frameIndexLine.value as FrameIndexLineView).setDataSource(framesCount, previewSize, previewIndex, screenWidthHalf)
    val frameSliderLayoutParams = getFrameSliderContainer().layoutParams
    // The slider area is as wide as all frames at their per-frame width, plus the two half-screen
    // margins, so sliders line up with the thumbnails.
    frameSliderLayoutParams.width = (someValue * framesCount.toFloat() + screenWidthHalf * 2).toInt()
    getFrameSliderContainer().layoutParams = frameSliderLayoutParams
    (previewLayout.value as LinearLayout).requestLayout()
    (previewLayout.value as LinearLayout).post(RunnableDispatcher(15, this))
    // The player is reset, given the new frames, and its frame duration is recalculated from
    // speedFPS before a final reset.
    imagesPlayer.reset()
    imagesPlayer.setFrames(framesList)
    updateDurationText()
    imagesPlayer.frameDuration = (1000F / gifMakerHolder.config.speedFPS).toInt()
    imagesPlayer.reset()
    imagesPlayer.getFrameCount()
  }

  /**
   * Total duration is the per-frame time in whole milliseconds times the frame count. At speedFPS
   * 10 with 30 frames, this is 100 ms × 30 = 3000 ms, formatted with an "s" suffix.
   */
  fun updateDurationText() {
    val frameCount = gifMakerHolder.frames.size
    val displayedText = FormatUtils.formatDuration((1000F / gifMakerHolder.config.speedFPS).toInt().toLong() * frameCount) + "s"
    (durationText.value as TextView).text = displayedText
  }

  /**
   * Fills the color picker from the screen. On API 26 and up, it copies the target view's window
   * area into a bitmap with PixelCopy, and both outcomes return there. Only below 26 is the
   * current frame's bitmap used instead. The color value is passed along to the callback or stored
   * as the request id.
   */
  override fun setActiveTab(color: Int) {
    val colorPickerView = colorPickController.colorPickerView
    if (colorPickerView != null) {
      if (Build.VERSION.SDK_INT >= 26) {
        val targetView = colorPickController.targetView
        val activity = colorPickController.activity
        val callback = EditorLambda(colorPickController, colorPickerView, color, 0)
        val bitmap = Bitmap.createBitmap(targetView.width, targetView.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = targetView.width + left
        val bottom = targetView.height + location[1]
        // The copy rectangle is the target view's bounds in window coordinates, taken from
        // getLocationInWindow.
        val rect = Rect(left, top, right, bottom)
        // Copy the on-screen pixels of the target view for picking
        try {
          PixelCopy.request(
            activity.window,
            rect,
            bitmap,
            PixelCopyCallback(callback, bitmap),
            Handler(Looper.getMainLooper())
          )
          return
        } catch (e: IllegalArgumentException) {
          e.printStackTrace()
          // A rejected PixelCopy request still completes the callback, with a null bitmap.
          callback.invoke(null)
          return
        }
      }
      // The fallback shows the picker only when a bitmap exists for the current frame index.
      // Otherwise the picker stays as it was.
      val frameIndex = (colorPickController.currentFrameProvider() as Number).toInt()
      val bitmap = colorPickController.frameBitmapProvider(frameIndex) as Bitmap?
      if (bitmap != null) {
        colorPickerView.colorRequestId = color
        colorPickerView.bitmap = bitmap
        colorPickerView.visibility = View.VISIBLE
      }
    }
  }
}
