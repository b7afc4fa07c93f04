/*
 * Holds three activity-scoped view models and routes their LiveData to the preview. The canvas
 * ratio passes through the export view model before reaching its handler. Animation params and
 * canvas style values each share one observer instance. On export, the picture, mixer and config
 * are read from the canvas view into a FrameRenderer and handed to the export view model. A later
 * Done state with a uri opens the result screen.
 */
package com.garvelia.gif.feature.single

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.github.daldeno.base.BaseVBActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.garvelia.R
import com.garvelia.databinding.ActivitySingleImageToGifBinding
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.feature.single.frag.AlphaFragment
import com.garvelia.gif.feature.single.frag.BackgroundFragment
import com.garvelia.gif.feature.single.frag.CanvasRatioFragment
import com.garvelia.gif.feature.single.frag.ImageAdjustFragment
import com.garvelia.gif.feature.single.frag.RotationFragment
import com.garvelia.gif.feature.single.frag.ScaleFragment
import com.garvelia.gif.feature.single.frag.TranslateFragment
import com.garvelia.gif.feature.single.widget.PickImageSourceBottomDialog
import unnamed.ImagePickerCallback
import unnamed.SingleImageClickAction
import unnamed.SingleImagePreviewObserver
import unnamed.SingleImageToGifHandler

/**
 * Single image → animated GIF: one picture (from the gallery or the emoji sheet) on a canvas,
 * animated by the scale, rotate, move and fade pages, with the canvas ratio and background;
 * "export" renders one animation cycle at 24 fps into a GIF in the gallery folder and opens the
 * result screen.
 */
class SingleImageToGIFActivity : BaseVBActivity<ActivitySingleImageToGifBinding>() {

    /**
     * Obtained through viewModels(), so they outlive recreation of this activity. The export
     * coroutine runs in the view model's scope and keeps going across a rotation.
     */
    val viewModel: SingleGifExportViewModel by viewModels()
    val animationViewModel: AnimationViewModel by viewModels()
    val canvasConfigViewModel: CanvasConfigViewModel by viewModels()

    lateinit var titles: List<String>

    /**
     * Registration happens during property initialisation, before the activity starts, as the
     * result API requires. The cast fits the callback to GetContent's Uri? result.
     */
    @Suppress("UNCHECKED_CAST")
    val imagePickerLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ImagePickerCallback(this) as ActivityResultCallback<Uri?>
    )

    override fun createBinding() = ActivitySingleImageToGifBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.title = getString(R.string.single_title_maker)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Seven titles in the same order as the seven pages passed to the adapter below. Keep both
        // lists aligned when adding or moving a page.
        titles = listOf(
            getString(R.string.single_tab_scale_maker),
            getString(R.string.single_tab_rotate_maker),
            getString(R.string.single_tab_move_maker),
            getString(R.string.single_tab_fade_maker),
            getString(R.string.single_tab_ratio_maker),
            getString(R.string.single_tab_background_maker),
            getString(R.string.single_tab_image_maker)
        )
        binding.viewPager.adapter = AnimationPagerAdapter(
            this,
            listOf(
                ScaleFragment(), RotationFragment(), TranslateFragment(), AlphaFragment(),
                CanvasRatioFragment(), BackgroundFragment(), ImageAdjustFragment()
            )
        )
        // Swiping is off, so pages change only through the tab strip or from code.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ImagePickerCallback(this)).attach()

        binding.emptyView.setOnClickListener {
            // The sheet gets one action per image source, told apart by the action's second
            // argument.
            PickImageSourceBottomDialog(this, SingleImageClickAction(this, 0), SingleImageClickAction(this, 1)).show()
        }

        // The picture and the canvas ratio come from the view model; the animations and the
        // canvas style go straight to the preview.
        canvasConfigViewModel.ratio.observe(this) { viewModel.canvasRatio.value = it }
        viewModel.canvasRatio.observe(this) { SingleImageToGifHandler(this, 0).invoke(it) }
        viewModel.imageUri.observe(this) { SingleImageToGifHandler(this, 1).invoke(it) }
        // One observer serves all four animation params, so any one of them firing runs the same
        // refresh. canvasObserver does the same for the four canvas style values.
        val animationObserver = SingleImagePreviewObserver(this, 0)
        animationViewModel.scaleParams.observe(this, animationObserver)
        animationViewModel.rotateParams.observe(this, animationObserver)
        animationViewModel.moveParams.observe(this, animationObserver)
        animationViewModel.fadeParams.observe(this, animationObserver)
        val canvasObserver = SingleImagePreviewObserver(this, 1)
        canvasConfigViewModel.backgroundColor.observe(this, canvasObserver)
        canvasConfigViewModel.padding.observe(this, canvasObserver)
        canvasConfigViewModel.cornerRadius.observe(this, canvasObserver)
        canvasConfigViewModel.rotation.observe(this, canvasObserver)

        binding.btnExport.setOnClickListener { export() }
        // A state already held before this screen was (re)created has been handled earlier.
        val heldState = viewModel.exportState.value
        // LiveData replays its current value to a new observer. Comparing by identity with
        // heldState skips that replay, so a Done from before recreation does not reopen the result
        // screen, while a new Done object still does.
        viewModel.exportState.observe(this) { state ->
            if (state is SingleGifExportViewModel.ExportState.Done && state !== heldState) {
                val uri = state.uri
                // With a null uri, nothing opens here.
                if (uri != null) {
                    GifResultActivity.start(this, uri)
                }
            }
        }
    }

    /** Renders one animation cycle of the preview at the canvas' size. */
    fun export() {
        val canvas = binding.canvasView
        val picture = canvas.picture
        val mixer = canvas.mixer
        // Needs a picture, a mixer and a laid-out canvas. Before layout, width and height are 0
        // and there would be nothing to render.
        if (picture == null || mixer == null || canvas.width <= 0 || canvas.height <= 0) {
            Toast.makeText(this, getString(R.string.single_no_image_maker), Toast.LENGTH_SHORT).show()
            return
        }
        // The cycle is the longest cycleDurationMs among the ProceduralAnimation entries; other
        // entries count as 0. For example, 800 and 1500 give 1500. With no positive value (an
        // empty list gives null), it falls back to 1000 ms.
        val cycleMs = mixer.animations.maxOfOrNull {
            (it as? com.garvelia.gif.feature.single.anim.ProceduralAnimation)?.cycleDurationMs() ?: 0L
        }?.takeIf { it > 0 } ?: 1000L
        // The renderer takes the canvas config, picture and mixer as they are at the tap. The
        // canvas size is passed to both the renderer and export, so the GIF matches the canvas
        // pixels.
        val renderer = FrameRenderer(canvas.canvasConfig, canvas.width, canvas.height, picture, mixer)
        // export cancels any running job first, so a repeated tap restarts the export.
        viewModel.export(renderer, canvas.width, canvas.height, cycleMs)
    }
}
