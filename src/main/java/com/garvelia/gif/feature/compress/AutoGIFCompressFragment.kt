/*
 * Lets the user choose a target byte size and two compression switches for an automatic GIF
 * compression, then passes them to the hosting activity. The activity-scoped view model holds
 * every choice. Slider, dialog and switch handlers each copy frameDropStateFlow's value with one
 * field changed, and a collector mirrors that state back onto the widgets. A second collector
 * watches inputInfoState, derives the allowed target range from the file size, and resets an
 * out-of-range target. The compress button reads the current state and calls onCompressRequested.
 */
package com.garvelia.gif.feature.compress

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.daldeno.base.BaseVBFragment
import com.garvelia.databinding.FragmentAutoGifCompressBinding
import com.garvelia.gif.core.AutoCompressConfig
import com.garvelia.gif.feature.GifCompressorViewModel
import com.garvelia.gif.utils.SliderChecker
import kotlinx.coroutines.launch

/**
 * 自动 GIF 压缩碎片
 *
 * 业务说明：
 *   文件过小时显示提示，否则显示压缩控件与目标大小范围。
 */
class AutoGIFCompressFragment : BaseVBFragment<FragmentAutoGifCompressBinding>() {

    /**
     * This is implemented by the host activity. onViewCreated gets it by casting activity, so if
     * the activity doesn't implement it, callback stays null and the compress button does nothing.
     */
    interface CompressCallback {
        fun onCompressRequested(targetSizeBytes: Long, config: AutoCompressConfig)
    }

    val viewModel: GifCompressorViewModel by activityViewModels()
    var callback: CompressCallback? = null

    // 当前文件大小与目标大小范围（字节）
    var fileSize = 0L
    var minTargetSize = 20L * 1024L    // 20 KB
    /**
     * This stays 0 until a file larger than the small-file threshold arrives, so a target dialog
     * opened before then receives 0 as its upper bound.
     */
    var maxTargetSize = 0L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAutoGifCompressBinding {
        return FragmentAutoGifCompressBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? CompressCallback)?.let { callback = it }

        // 目标大小滑动条标签格式化
        binding.slider.apply {
            setLabelFormatter { value ->
                Formatter.formatFileSize(requireContext(), value.toLong())
            }
            // Only drags by the user write to state. The value changes made by the collectors
            // below report fromUser as false, so they don't feed back into the view model.
            addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel.setFrameDropState(viewModel.frameDropStateFlow.value.copy(targetSizeBytes = value.toLong()))
                }
            }
        }

        // 防丢帧开关交互
        binding.noDropFramesSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFrameDropState(viewModel.frameDropStateFlow.value.copy(noDropFrames = isChecked))
        }

        // 保持原尺寸开关交互
        binding.keepResolutionSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFrameDropState(viewModel.frameDropStateFlow.value.copy(keepResolution = isChecked))
        }

        // 目标大小按钮点击
        binding.targetSizeButton.setOnClickListener {
            // The host gets an input dialog limited to the current bounds, and the chosen value
            // goes into state.
            activity?.let { act ->
                TargetSizeInputDialog(act, minTargetSize, maxTargetSize).apply {
                    listener = { valueBytes ->
                        viewModel.setFrameDropState(viewModel.frameDropStateFlow.value.copy(targetSizeBytes = valueBytes))
                    }
                }.show()
            }
        }

        // 一键触发压缩
        binding.compressButton.setOnClickListener {
            val target = viewModel.frameDropStateFlow.value.targetSizeBytes
            // Only the two flags go into the config. The target size is passed separately.
            val config = viewModel.frameDropStateFlow.value.let { AutoCompressConfig(it.keepResolution, it.noDropFrames) }
            callback?.onCompressRequested(target, config)
        }

        // Collection runs only while the view is at least STARTED and restarts on return, so the
        // bounds are derived again from the latest input info.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inputInfoState.collect { info ->
                    if (info != null) {
                        fileSize = info.fileSize
                        if (fileSize > 0L) {
                            // Files of at most 21557 bytes hide the compression controls and show
                            // a hint that quotes the same threshold.
                            if (fileSize <= 21557L) {
                                // 文件过小：隐藏压缩控件，显示提示
                                binding.compressLayout.isVisible = false
                                binding.hintLayout.isVisible = true
                                binding.hintText.text = getString(R.string.auto_compress_small_file_hint, Formatter.formatFileSize(requireContext(), 21557L))
                            } else {
                                binding.compressLayout.isVisible = true
                                binding.hintLayout.isVisible = false

                                // 计算合法边界滑杆进度
                                if (fileSize > 0L) {
                                    // For a 100,000-byte file, min is 30,000, max is 95,000 and
                                    // recommended is 80,000. The 20,480-byte floor wins for files
                                    // under about 68,270 bytes. max is forced at least one byte
                                    // above min so the range never collapses.
                                    val minTarget = (fileSize * 0.30f).toLong().coerceAtLeast(20L * 1024)
                                    val maxTarget = (fileSize * 0.95f).toLong().coerceAtLeast(minTarget + 1)
                                    
                                    minTargetSize = minTarget
                                    maxTargetSize = maxTarget

                                    val recommended = (fileSize * 0.8f).toLong()
                                    val current = viewModel.frameDropStateFlow.value.targetSizeBytes
                                    // A stored target is kept only if it is positive and within
                                    // the new bounds; otherwise 80% of the file size is used. For
                                    // example, a stale 99,000 for the 100,000-byte file becomes
                                    // 80,000.
                                    val initialVal = when {
                                        current <= 0L -> recommended
                                        current < minTarget || current > maxTarget -> recommended
                                        else -> current
                                    }
                                    
                                    // 将滑杆范围与初始值对齐到 1 字节步长
                                    val slider = binding.slider
                                    val step = 1f
                                    slider.stepSize = step
                                    slider.valueFrom = (minTarget / step).toInt() * step
                                    slider.valueTo = (maxTarget / step).toInt() * step
                                    val valueFrom = slider.valueFrom
                                    // This rounds the offset from valueFrom to a whole step and
                                    // clamps it into range, because the Material Slider requires a
                                    // value on its step grid between valueFrom and valueTo.
                                    slider.value = (Math.rint(((initialVal - valueFrom) / step).toDouble()).toFloat() * step + valueFrom)
                                        .coerceIn(slider.valueFrom, slider.valueTo)
                                    
                                    // Writing initialVal back makes the state collector below snap
                                    // the slider and refresh the button text.
                                    viewModel.setFrameDropState(
                                        viewModel.frameDropStateFlow.value.copy(targetSizeBytes = initialVal))
                                }
                            }
                        }
                    }
                }
            }
        }

        // 同步配置状态到 UI 开关及文本
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.frameDropStateFlow.collect { state ->
                    val sizeBytes = state.targetSizeBytes
                    
                    // fileSize is filled in by the input collector. Until it is positive the
                    // slider range hasn't been set up, so snapping and the button text are
                    // skipped.
                    if (fileSize > 0L && sizeBytes > 0L) {
                        SliderChecker.snapToStep(binding.slider, sizeBytes.toFloat())
                        binding.targetSizeButton.text = Formatter.formatFileSize(requireContext(), sizeBytes)
                    }
                    // Setting isChecked calls the switch listeners above only when the value
                    // actually changes, and they then copy in the flag the state already holds.
                    binding.noDropFramesSwitch.isChecked = state.noDropFrames
                    binding.keepResolutionSwitch.isChecked = state.keepResolution
                }
            }
        }
    }

    companion object
}
