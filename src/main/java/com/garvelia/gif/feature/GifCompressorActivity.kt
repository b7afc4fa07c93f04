/*
 * Lets the user compress a GIF and compare the result with the original, through two tabs whose
 * fragments call back into this activity with custom settings or an auto target size. Each request
 * is checked and passed to the view model, which does the work and publishes its progress as
 * flows. Collectors started in initViews turn those flows into the previews, the comparison table
 * rows, the loading or progress dialogs and the error messages. The result is either handed back
 * to the caller through Done or exported under a name the user types, and the view model's cache
 * is reset once the activity finishes.
 */
package com.garvelia.gif.feature

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorretec.Android15Compat
import com.lorretec.FormatX
import com.lorretec.utils.ToastUtil
import com.github.daldeno.base.BaseVBActivity
import com.github.calranix.gif.GifDropLevel
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garvelia.R
import com.garvelia.common.DialogHelper
import com.garvelia.common.widget.PKTitleView
import com.garvelia.common.widget.SimplestProgressDialog
import com.garvelia.databinding.ActivityGifCompressorBinding
import com.garvelia.gif.core.AutoCompressConfig
import com.garvelia.gif.core.GifDrawableFactory
import com.garvelia.gif.core.EvdetoCompressResult
import com.garvelia.gif.feature.compress.AutoCompressProgressDialog
import com.garvelia.gif.feature.compress.AutoGIFCompressFragment
import com.garvelia.gif.feature.compress.CustomGIFCompressFragment
import com.garvelia.gif.feature.compress.StrategyInfo
import kotlinx.coroutines.launch

/**
 * GIF 压缩界面
 */
class GifCompressorActivity : BaseVBActivity<ActivityGifCompressorBinding>(), CustomGIFCompressFragment.CompressCallback, AutoGIFCompressFragment.CompressCallback {

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes and keeps the
     * loaded input, the outputs and the compression flags; every collector and callback below
     * reads this one instance.
     */
    private val viewModel: GifCompressorViewModel by lazy { ViewModelProvider(this)[GifCompressorViewModel::class.java] }
    /**
     * Loading dialog for custom compression; it exists only while compressingState is true and is
     * set to null on hide, so the next show builds a fresh one.
     */
    private var progressDialog: SimplestProgressDialog? = null

    /**
     * Non-null exactly while the auto compression dialog is shown; the progress, phase and
     * best-size collectors only update it through safe calls, and the show branch returns early
     * when it is already set.
     */
    private var autoProgressDialog: AutoCompressProgressDialog? = null

    /** 压缩后一行中与原图不同的指标所用的高亮色 */
    private var highlightColor: Int = Color.GRAY

    override fun createBinding(): ActivityGifCompressorBinding {
        return ActivityGifCompressorBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Android15Compat.applyWindowInsets(binding.layoutRoot, binding.layoutContent)

        // May be null when the extra is absent; it is still passed to loadInputGif, and load
        // failures come back through resetSignalFlow.
        val initialUri = intent?.getParcelableExtra<Uri>(EXTRA_GIF_URI)

        MaterialColors.getColor(this, R.attr.colorOnSurfaceVariant, Color.GRAY)
        highlightColor = getColor(R.color.compare_highlight)

        // 表头：第一列留空，其余为各项指标名称
        binding.rowHeader.setTexts(
            "",
            getString(R.string.compare_file_size),
            getString(R.string.compare_resolution),
            getString(R.string.compare_frame_count),
            getString(R.string.compare_duration),
            getString(R.string.compare_fps)
        )

        // 原始/压缩后：先只设置行标题，加载后再填入具体数值
        binding.rowOriginal.setText(0, getString(R.string.gif_size))
        // Only the first column is filled here; the numeric cells are filled once the input and
        // output summaries arrive.
        binding.rowCompressed.setText(0, getString(R.string.compressed_size))

        // 压缩后一行设置高亮色
        binding.rowCompressed.setHighlightColor(highlightColor)

        // Position 0 is the auto fragment and 1 the custom fragment; the tab titles below use the
        // same order, so the two must change together.
        binding.viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                return if (position == 0) AutoGIFCompressFragment() else CustomGIFCompressFragment()
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, pos ->
            tab.text = getString(if (pos == 0) R.string.tab_auto_compress else R.string.tab_custom_compress)
        }.attach()

        binding.titleView.setOnTitleClickListener(object : PKTitleView.OnTitleClickListener {
            override fun onLeftClick() {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onRightClick() {
                showExportDialog()
            }
        })

        // Does nothing until a compressed file exists; the result Uri goes back under the same
        // extra key that carried the input.
        binding.btnDone.setOnClickListener {
            val output = viewModel.outputFileState.value ?: return@setOnClickListener
            setResult(RESULT_OK, Intent().putExtra(EXTRA_GIF_URI, Uri.fromFile(output)))
            finish()
        }

        // 输入 GIF 只加载一次
        viewModel.loadInputGif(initialUri)

        // repeatOnLifecycle cancels every collector when the activity stops and relaunches them on
        // start, so the views are rebuilt from the view model's current values after returning to
        // the screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 输入 GIF 变化时更新原图预览
                launch {
                    // A null input clears the original preview instead of keeping a stale image.
                    viewModel.inputFileState.collect { file ->
                        if (file != null) {
                            binding.ivOriginal.setImageDrawable(
                                GifDrawableFactory.createFromFile(this@GifCompressorActivity, file))
                        } else {
                            binding.ivOriginal.setImageURI(null)
                        }
                    }
                }
                launch {
                    // Duration is shown in seconds: durationMs 2500 gives 2500 / 1000.0f = 2.5,
                    // formatted and followed by "s". A null summary leaves the row showing only
                    // its title.
                    viewModel.inputInfoState.collect { summary ->
                        if (summary != null) {
                            binding.rowOriginal.setTexts(
                                getString(R.string.gif_size),
                                Formatter.formatFileSize(this@GifCompressorActivity, summary.fileSize) ?: "-",
                                "${summary.width}x${summary.height}",
                                summary.frameCount.toString(),
                                FormatX.formatFloat(summary.durationMs / 1000.0f) + "s",
                                FormatX.formatFloat(summary.fps)
                            )
                        }
                    }
                }
                launch {
                    // Any emission counts as a failed load: a toast is shown and the screen
                    // closes, since nothing can be compressed without an input.
                    viewModel.resetSignalFlow.collect {
                        ToastUtil.showToast(this@GifCompressorActivity, 0, getString(R.string.gif_load_failed))
                        finish()
                    }
                }
                // 压缩产物文件就绪后更新预览
                launch {
                    // Only a non-null file changes the views; the placeholder is hidden and Done
                    // appears on the first output and are never restored here.
                    viewModel.outputFileState.collect { file ->
                        if (file != null) {
                            binding.layoutPlaceholder.visibility = View.GONE
                            binding.btnDone.visibility = View.VISIBLE
                            binding.ivCompressed.setImageDrawable(
                                GifDrawableFactory.createFromFile(this@GifCompressorActivity, file))
                        }
                    }
                }
                // 压缩产物信息就绪后更新压缩后一行
                launch {
                    // Each column is highlighted when the compressed value differs from the
                    // original. Width and height share column 2. If the original summary is still
                    // null, every safe-call comparison is against null, so all of columns 1 to 5
                    // are highlighted. Example: 800x600 at 40 frames becoming 400x300 at 40 frames
                    // with a smaller file highlights columns 1 and 2 only, plus 4 or 5 if duration
                    // or fps changed.
                    viewModel.outputInfoState.collect { summary ->
                        if (summary != null) {
                            val original = viewModel.inputInfoState.value
                            val values = arrayOf(
                                getString(R.string.compressed_size),
                                Formatter.formatFileSize(this@GifCompressorActivity, summary.fileSize) ?: "-",
                                "${summary.width}x${summary.height}",
                                summary.frameCount.toString(),
                                FormatX.formatFloat(summary.durationMs / 1000.0f) + "s",
                                FormatX.formatFloat(summary.fps)
                            )
                            // 对比原始值，不同的指标高亮（fileSize=1, width=2, height=2, frame=3, dur=4, fps=5）
                            val diffIndices = mutableSetOf<Int>()
                            if (original?.fileSize != summary.fileSize) diffIndices.add(1)
                            if (original?.width != summary.width || original?.height != summary.height) {
                                diffIndices.add(2)
                            }
                            if (original?.frameCount != summary.frameCount) diffIndices.add(3)
                            if (original?.durationMs != summary.durationMs) diffIndices.add(4)
                            if (original?.fps != summary.fps) diffIndices.add(5)
                            // The texts are set before the indices, so the highlight is applied to
                            // the new values.
                            binding.rowCompressed.setTexts(*values)
                            binding.rowCompressed.setHighlightIndices(diffIndices)
                        }
                    }
                }
                // 自定义压缩 loading
                launch {
                    // Reuses an existing dialog on repeated true values and drops the reference on
                    // false, so the dialog is never shown twice at once.
                    viewModel.compressingState.collect { show ->
                        if (show) {
                            if (progressDialog == null) {
                                progressDialog = DialogHelper.createLoadingDialog(
                                    this@GifCompressorActivity, getString(R.string.processing)
                                )
                            }
                            progressDialog?.show()
                        } else {
                            progressDialog?.dismiss()
                            progressDialog = null
                        }
                    }
                }
                launch {
                    // Only failures are handled here; a successful custom run shows up through
                    // outputFileState instead.
                    viewModel.compressResultFlow.collect { result ->
                        if (!result.success) {
                            showCompressError(result)
                        }
                    }
                }
                // AutoCompressProgressDialog 显示/隐藏
                launch {
                    // The dialog's original and target sizes are captured once when it opens; it
                    // is not built without an input file. Its cancel callback asks the view model
                    // to stop the run, which is expected to end with a "Cancelled" result below.
                    viewModel.autoCompressingState.collect { show ->
                        if (show) {
                            if (autoProgressDialog != null) return@collect
                            val src = viewModel.inputFileState.value ?: return@collect
                            val targetSizeInt = viewModel.targetSizeState.value
                            val dialog = AutoCompressProgressDialog(this@GifCompressorActivity).apply {
                                originalSize = src.length()
                                targetSize = targetSizeInt.toLong()
                                updateProgress(0L)
                                callback = {
                                    viewModel.cancelCompression()
                                }
                            }
                            dialog.dialog.show()
                            autoProgressDialog = dialog
                        } else {
                            autoProgressDialog?.dialog?.dismiss()
                            autoProgressDialog = null
                        }
                    }
                }
                // 自动压缩进度更新
                launch {
                    // The status message is read at the moment each percent arrives and fills the
                    // second slot of the title string; it becomes empty when null.
                    viewModel.progressPercentState.collect { percent ->
                        val algoText = viewModel.statusMessageState.value ?: ""
                        autoProgressDialog?.let { dlg ->
                            dlg.binding.progressBar.progress = percent
                            dlg.binding.tvProgress.text = dlg.binding.root.context.getString(
                                R.string.auto_compress_progress_title, percent, algoText
                            )
                        }
                    }
                }
                launch {
                    // The when is used as a value, so it must cover every StrategyInfo case;
                    // adding a strategy needs a new branch here.
                    viewModel.strategyState.collect { phase ->
                        if (phase != null) {
                            autoProgressDialog?.let { dlg ->
                                val phaseText = dlg.binding.root.context.run {
                                    when (phase) {
                                        StrategyInfo.DOWNSCALE -> getString(R.string.auto_compress_phase_downscale)
                                        StrategyInfo.FRAME_DROP -> getString(R.string.auto_compress_phase_frame_drop)
                                        StrategyInfo.PALETTE -> getString(R.string.auto_compress_phase_palette)
                                        StrategyInfo.COMPRESSION -> getString(R.string.auto_compress_phase_compression)
                                    }
                                }
                                dlg.binding.tvStrategy.text = dlg.binding.root.context.getString(
                                    R.string.auto_compress_phase_hint, phaseText)
                            }
                        }
                    }
                }
                // 用当前最佳输出的大小更新进度对话框
                launch {
                    // Passes the size of the best output found so far, so the dialog can show
                    // progress against the original and target sizes set when it opened.
                    viewModel.previewFileState.collect { bestFile ->
                        if (bestFile != null) {
                            autoProgressDialog?.updateProgress(bestFile.length())
                        }
                    }
                }
                // 自动压缩结果
                launch {
                    // On success, a missing output or config throws IllegalStateException through
                    // error(). A result that is still above the target is not an error: a dialog
                    // explains it, naming the constraint the user kept. Example: target 2,000,000
                    // bytes, result 2,300,000 and only keepResolution set gives the keep-option
                    // message with the no-resize option name; both flags give the combined
                    // message, and neither gives the general minimum-size hint.
                    viewModel.autoCompressResultFlow.collect { result ->
                        if (result.success) {
                            val output = viewModel.outputFileState.value
                                ?: error("Compressed file is null after successful auto compress")
                            val resultSize = output.length()
                            val config = viewModel.compressConfigState.value
                                ?: error("Auto compress config is null after successful auto compress")
                            val targetSizeBytes = viewModel.targetSizeState.value
                            if (resultSize > targetSizeBytes) {
                                val msg = when {
                                    config.keepResolution && config.noDropFrames ->
                                        getString(R.string.auto_compress_min_size_with_constraints)
                                    config.keepResolution ->
                                        getString(R.string.auto_compress_min_size_keep_option,
                                            getString(R.string.auto_compress_option_no_resize))
                                    config.noDropFrames ->
                                        getString(R.string.auto_compress_min_size_keep_option,
                                            getString(R.string.auto_compress_option_no_reduce_frames))
                                    else ->
                                        getString(R.string.auto_compress_min_size_hint)
                                }
                                MaterialAlertDialogBuilder(this@GifCompressorActivity)
                                    .setTitle(R.string.auto_compress_result_title)
                                    .setMessage(msg)
                                    .setPositiveButton(R.string.confirm, null)
                                    .show()
                            }
                        } else {
                            // Cancellation is recognised by comparing the display text with the
                            // literal "Cancelled"; it gets a short toast instead of the error
                            // dialog.
                            val errorText = result.toDisplayText()
                            if (errorText == "Cancelled") {
                                ToastUtil.showToast(this@GifCompressorActivity, 0,
                                    getString(R.string.auto_compress_canceled))
                            } else {
                                showCompressError(result)
                            }
                        }
                    }
                }
            }
        }

        loadBannerAd(binding.adContainer)
    }

    /**
     * 显示导出对话框，让用户输入文件名
     */
    private fun showExportDialog() {
        // Both values are read once when the dialog opens, so the exported file is the output that
        // existed at that moment.
        val outputFile = viewModel.outputFileState.value
        val inputFile = viewModel.inputFileState.value

        // Export needs a compressed file; without one only a failure toast is shown.
        if (outputFile == null) {
            Toast.makeText(this, R.string.operation_failed, Toast.LENGTH_SHORT).show()
            return
        }

        // 使用输入文件名作为默认值（去掉扩展名）
        val defaultName = inputFile?.name ?: outputFile.name
        val title = getString(R.string.export_filename_title)
        // Opens the result screen with the Uri returned by export, and shows a failure toast when
        // export returns null.
        val onExport: (String) -> Unit = { fileName ->
            val uri = viewModel.export(outputFile, fileName)
            if (uri != null) GifResultActivity.start(this, uri) else Toast.makeText(this, R.string.operation_failed, Toast.LENGTH_SHORT).show()
        }
        // Example: "cat.gif" gives "cat" and "gif". A name without a dot keeps the whole name and
        // uses the gif extension.
        val defaultFileName = defaultName.substringBeforeLast(".")
        // With several dots only the last one splits: "a.b.gif" gives the name "a.b" and the
        // extension "gif".
        val extension = defaultName.substringAfterLast(".", "gif")

        // Inflated without a parent because the dialog becomes its container through setView.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_filename_input, null)
        val tilFilename = dialogView.findViewById<TextInputLayout>(R.id.tilFilename)
        val etFilename = dialogView.findViewById<TextInputEditText>(R.id.etFilename)

        val dialog = MaterialAlertDialogBuilder(this).apply {
            if (title.isNotEmpty()) {
                setTitle(title)
            }
            // The typed name is trimmed and the fixed extension is added, so "  cat  " is exported
            // as "cat.gif"; the user cannot change the extension.
            setPositiveButton(R.string.ok) { _, _ ->
                val fileName = etFilename.text?.toString().orEmpty().trim()
                onExport("$fileName.$extension")
            }
            setNegativeButton(R.string.cancel, null)
            setView(dialogView)
        }.create()

        // 设置后缀显示
        tilFilename.suffixText = ".$extension"

        // Pre-fills the name without its extension and puts the cursor at its end.
        etFilename.setText(defaultFileName)
        etFilename.setSelection(defaultFileName.length)

        dialog.show()
    }

    /**
     * Shows the failure text with an option to copy that same text to the clipboard as plain text.
     */
    private fun showCompressError(result: EvdetoCompressResult) {
        val errorText = result.toDisplayText()
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.compress_failed)
            .setMessage(errorText)
            .setPositiveButton(R.string.confirm, null)
            .setNegativeButton(R.string.copy_error) { _, _ ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = android.content.ClipData.newPlainText("Compress Error", errorText)
                clipboard.setPrimaryClip(clip)
                ToastUtil.showToast(this, 0, getString(R.string.error_copied))
            }
            .show()
    }

    /**
     * Settings changes from the custom tab are ignored while either kind of compression is running
     * or before the input summary has loaded. A missing or deleted input file shows a toast
     * instead of starting a run.
     */
    override fun onCompressChanged(speedIndex: Int, resize: Int, frameDirection: Int, frameInterval: Int, gifLoss: GifDropLevel?) {
        if (viewModel.compressingState.value) return
        if (viewModel.autoCompressingState.value) return
        if (viewModel.inputInfoState.value == null) return
        val inputFile = viewModel.inputFileState.value
        if (inputFile == null) {
            ToastUtil.showToast(this, 0, getString(R.string.file_not_found, null))
            return
        }
        if (!inputFile.exists()) {
            ToastUtil.showToast(this, 0, getString(R.string.file_not_found, inputFile.absolutePath))
            return
        }
        viewModel.compress(speedIndex, resize, frameDirection, frameInterval, gifLoss)
    }

    /**
     * isFinishing is false during a configuration change, when the view model and its cached files
     * are kept, so the cache is reset only when the screen truly closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            viewModel.resetCacheDirectory()
        }
    }

    /**
     * Uses the same guards as onCompressChanged, except that a missing or deleted input shows the
     * load-failed toast.
     */
    override fun onCompressRequested(targetSizeBytes: Long, config: AutoCompressConfig) {
        if (viewModel.compressingState.value) return
        if (viewModel.autoCompressingState.value) return
        if (viewModel.inputInfoState.value == null) return
        if (viewModel.inputFileState.value == null || viewModel.inputFileState.value?.exists() != true) {
            Toast.makeText(this, getString(R.string.gif_load_failed), Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.autoCompress(targetSizeBytes, config)
    }

    companion object {
        private const val EXTRA_GIF_URI = "gif_uri"

        /**
         * Stores the Uri under EXTRA_GIF_URI, the key initViews reads back as its initial input.
         */
        fun start(context: Context, uri: Uri) {
            val intent = Intent(context, GifCompressorActivity::class.java).apply {
                putExtra(EXTRA_GIF_URI, uri)
            }
            context.startActivity(intent)
        }
    }
}
