/*
 * Edits a set of GIF compression settings kept in an activity-scoped view model, and hands them to
 * a callback when the compress button is tapped. Every control (sliders, drop-level buttons, the
 * level dialog and the presets) writes a copied or new CustomState through setUiState. One
 * collector on uiStateFlow writes that state back into the sliders, labels and checked drop
 * button, so the controls always follow the latest state. A second collector stores the input GIF
 * info and refreshes the size label, which combines that info with the resolution percentage.
 */
package com.garvelia.gif.feature.compress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.daldeno.base.BaseVBFragment
import com.github.calranix.gif.GifDropLevel
import com.garvelia.R
import com.garvelia.databinding.FragmentCustomGifCompressBinding
import com.garvelia.gif.feature.CustomState
import com.garvelia.gif.feature.GifCompressorViewModel
import com.garvelia.gif.model.GifInfo
import kotlinx.coroutines.launch

class CustomGIFCompressFragment : BaseVBFragment<FragmentCustomGifCompressBinding>() {

    interface CompressCallback {
        /**
         * safeScale receives the state's resolution percentage, and dropLevel is null when all
         * frames are kept.
         */
        fun onCompressChanged(compressLevel: Int, lossy: Int, colors: Int, safeScale: Int, dropLevel: GifDropLevel?)
    }

    /**
     * Taken from the hosting activity in onViewCreated when it implements the interface; while
     * null, tapping compress does nothing.
     */
    var compressCallback: CompressCallback? = null
    /**
     * Holds the latest value from inputInfoState; while null, the size label shows only the
     * percentage.
     */
    var gifInfo: GifInfo? = null

    /**
     * Scoped to the activity, so the settings are shared with the activity and outlive this
     * fragment's view.
     */
    val compressorViewModel: GifCompressorViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCustomGifCompressBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 尝试从 activity 获取 CompressCallback 实现
        (activity as? CompressCallback)?.let {
            compressCallback = it
        }

        binding.btnCustomInfo.setOnClickListener { showInfoDialog() }
        // The level row opens the level dialog at the stored level; the chosen level replaces it.
        binding.tvCompressLevel.setOnClickListener {
            val context = context ?: return@setOnClickListener
            OptimizeLevelDialog(context, compressorViewModel.uiStateFlow.value.compressLevel) { level ->
                compressorViewModel.setUiState(compressorViewModel.uiStateFlow.value.copy(compressLevel = level))
            }.show()
        }
        // Reads the state at tap time, so the callback gets whatever the controls and presets last
        // wrote.
        binding.btnCustomCompress.setOnClickListener {
            val custom = compressorViewModel.uiStateFlow.value
            compressCallback?.onCompressChanged(custom.compressLevel, custom.lossy, custom.colors, custom.resolution, custom.dropLevel)
        }

        // Slider floats are truncated by toInt; when the collector below sets a slider's value,
        // this listener fires again and writes back a copy with the same number.
        binding.sliderLossy.addOnChangeListener { slider, value, _ ->
            compressorViewModel.setUiState(compressorViewModel.uiStateFlow.value.copy(lossy = value.toInt()))
        }

        binding.sliderColors.addOnChangeListener { slider, value, _ ->
            compressorViewModel.setUiState(compressorViewModel.uiStateFlow.value.copy(colors = value.toInt()))
        }

        binding.sliderScale.addOnChangeListener { slider, value, _ ->
            compressorViewModel.setUiState(compressorViewModel.uiStateFlow.value.copy(resolution = value.toInt()))
        }

        // Uncheck events are ignored, so only the button that became checked writes a drop level.
        binding.dropGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            // btn_x0 keeps all frames; the other buttons follow the drop levels in declaration order
            val dropLevel = when (checkedId) {
                R.id.btn_x0 -> null
                // For example, btn_x3 maps to values()[2], the third declared level; reordering
                // GifDropLevel changes what each button means.
                R.id.btn_x1 -> GifDropLevel.values()[0]
                R.id.btn_x2 -> GifDropLevel.values()[1]
                R.id.btn_x3 -> GifDropLevel.values()[2]
                R.id.btn_x4 -> GifDropLevel.values()[3]
                R.id.btn_x5 -> GifDropLevel.values()[4]
                R.id.btn_x6 -> GifDropLevel.values()[5]
                else -> return@addOnButtonCheckedListener
            }
            compressorViewModel.setUiState(compressorViewModel.uiStateFlow.value.copy(dropLevel = dropLevel))
        }

        // Presets build a whole new state instead of copying, so every field is overwritten, and
        // resolution is reset to 100.
        binding.btnPresetSimple.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 1, lossy = 10, colors = 128, resolution = 100, dropLevel = null))
        }
        binding.btnPresetLevel2.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 2, lossy = -1, colors = 96, resolution = 100, dropLevel = GifDropLevel.values()[0]))
        }
        binding.btnPresetLevel3.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 3, lossy = -1, colors = 256, resolution = 100, dropLevel = null))
        }
        binding.btnPresetLevel1.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 1, lossy = -1, colors = 256, resolution = 100, dropLevel = null))
        }
        binding.btnPresetLevel2Drop.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 2, lossy = -1, colors = 128, resolution = 100, dropLevel = GifDropLevel.values()[0]))
        }
        binding.btnPresetLevel3Drop.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 3, lossy = -1, colors = 96, resolution = 100, dropLevel = GifDropLevel.values()[0]))
        }
        binding.btnPresetLevel3Drop2.setOnClickListener {
            compressorViewModel.setUiState(CustomState(compressLevel = 3, lossy = -1, colors = 96, resolution = 100, dropLevel = GifDropLevel.values()[1]))
        }
        binding.btnPresetExtreme.setOnClickListener {
            // The extreme preset combines level 3, 64 colors and the fifth declared drop level.
            compressorViewModel.setUiState(CustomState(compressLevel = 3, lossy = -1, colors = 64, resolution = 100, dropLevel = GifDropLevel.values()[4]))
        }

        // repeatOnLifecycle cancels collection when the view stops and restarts it when started,
        // so views are never touched while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                compressorViewModel.inputInfoState.collect { info ->
                    gifInfo = info
                    // The target size depends on the GIF's dimensions, so the label is recomputed
                    // whenever new info arrives.
                    updateSizeLabel()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                compressorViewModel.uiStateFlow.collect { custom ->
                    binding.sliderLossy.value = custom.lossy.toFloat()
                    binding.sliderColors.value = custom.colors.toFloat()
                    binding.sliderScale.value = custom.resolution.toFloat()

                    binding.tvLossy.text = custom.lossy.toString()
                    binding.tvColors.text = custom.colors.toString()

                    // Any level outside 1 to 3 falls back to the simple label.
                    val compressLabel = when (custom.compressLevel) {
                        1 -> getString(R.string.simple_compress)
                        2 -> getString(R.string.medium_compress)
                        3 -> getString(R.string.extreme_compress)
                        else -> getString(R.string.simple_compress)
                    }
                    binding.tvCompressLevel.text = compressLabel

                    // Resolution may have changed with this state, so the size label is recomputed
                    // from it.
                    updateSizeLabel()

                    // No drop level selects btn_x0; the drop levels map in declaration order onto the following buttons
                    val dropBtn = when (custom.dropLevel?.ordinal) {
                        null -> R.id.btn_x0
                        0 -> R.id.btn_x1
                        1 -> R.id.btn_x2
                        2 -> R.id.btn_x3
                        3 -> R.id.btn_x4
                        4 -> R.id.btn_x5
                        5 -> R.id.btn_x6
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Checking the button fires the group listener, which maps it back to the same
                    // drop level and writes an equal state.
                    binding.dropGroup.check(dropBtn)

                    // A null drop level gives 0 and shows keep_all_frames; a threshold of 3
                    // formats every_x_frame with "3".
                    val dropValue = custom.dropLevel?.threshold ?: 0
                    if (dropValue > 0) {
                        binding.tvDrop.text = getString(R.string.every_x_frame, dropValue.toString())
                    } else {
                        binding.tvDrop.text = getString(R.string.keep_all_frames)
                    }
                }
            }
        }
    }

    /**
     * The layout is set on the dialog before it is shown.
     */
    fun showInfoDialog() {
        val context = context ?: return
        val dialog = GifCompressInfoDialog(context)
        dialog.setContentView(R.layout.dialog_gif_compress_info)
        dialog.show()
    }

    /**
     * Reads the resolution from the view model's state rather than a parameter, so both collectors
     * can call it.
     */
    fun updateSizeLabel() {
        val scale = compressorViewModel.uiStateFlow.value.resolution
        val info = gifInfo
        if (info != null) {
            // Width times scale is an Int product, then divided as a float and truncated; 481 at
            // 50 gives 240.5, shown as 240.
            val targetW = (info.width * scale / 100f).toInt()
            val targetH = (info.height * scale / 100f).toInt()
            binding.tvScale.text = "$targetW x $targetH"
        } else {
            // Before any info arrives, a scale of 50 shows as "50%".
            binding.tvScale.text = "$scale%"
        }
    }
}
