/*
 * Shows the frames extracted from a GIF, lets the user pick some and saves the picked frames to
 * the gallery in a chosen image format. initViews reads the "gif_uri" extra and starts a
 * GifFrameExtractTask that holds this activity only weakly. The selection lives in frameAdapter,
 * and FrameExtractFinishListener passes its count changes to the save button. Saving runs as a
 * lifecycleScope coroutine behind a cancellable ProgressDialog, whose bar updateSaveProgress
 * moves. onDestroy stops the extraction and empties the extract cache folder.
 */
package com.garvelia.gif.feature

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.github.daldeno.base.BaseVBActivity
import com.afollestad.dragselectrecyclerview.DragSelectTouchListener
import com.garvelia.R
import com.garvelia.common.widget.OnCancelProcessingListener
import com.garvelia.common.ProgressDialog
import com.garvelia.databinding.PkActivityGifFrameExtractBinding
import com.garvelia.gif.feature.dialog.ImageFormat
import com.garvelia.gif.feature.dialog.ImageSaveOptions
import com.garvelia.gif.feature.extract.CopyFramesHelper
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter
import com.garvelia.gif.feature.extract.GifFrameExtractTask
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GifToImagesActivity : BaseVBActivity<PkActivityGifFrameExtractBinding>() {

    companion object

    private var gifUri: Uri? = null
    private var extractTask: GifFrameExtractTask? = null
    /**
     * Holds the frame files and the selection; saveToGallery uses each selected index as a
     * position in its files list.
     */
    var frameAdapter: ExtractFrameDisplayAdapter? = null
    var dragSelectTouchListener: DragSelectTouchListener? = null
    /**
     * Since this is a constant true, onDestroy always clears the cache.
     */
    private val clearCacheOnExit: Boolean = true
    private var saveJob: Job? = null
    private var saveDialog: ProgressDialog? = null
    /**
     * Starts as PNG at quality 100; picking a format builds a new options object that keeps the
     * current quality.
     */
    private var saveOptions: ImageSaveOptions = ImageSaveOptions(ImageFormat.PNG, 100)

    override fun createBinding(): PkActivityGifFrameExtractBinding {
        return PkActivityGifFrameExtractBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Android15Compat.applyWindowInsets(binding.root, binding.bottomBar)

        // 获取传递过来的 GIF URI
        gifUri = intent.getParcelableExtra("gif_uri")
        // Finishing before anything else means no extraction starts and no listeners are set
        // without a GIF.
        if (gifUri == null) {
            finish()
            return
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.pk_frames)

        // 开始提取帧
        extractTask = GifFrameExtractTask().apply {
            // A weak reference keeps the running task from holding a destroyed activity in memory.
            activityRef = WeakReference(this@GifToImagesActivity)
        }
        extractTask?.execute(gifUri)

        binding.resetButton.setOnClickListener { frameAdapter?.resetSelection() }
        binding.selectAllButton.setOnClickListener { frameAdapter?.selectAll() }
        binding.invertButton.setOnClickListener { frameAdapter?.invertSelection() }

        binding.formatSelectButton.setOnClickListener {
            SelectImageFormatDialog.show(this@GifToImagesActivity, saveOptions.format) { format ->
                saveOptions = ImageSaveOptions(format, saveOptions.quality)
                updateFormatLabel()
            }
        }

        binding.saveFramesButton.setOnClickListener {
            // With no adapter yet, the save runs on an empty selection.
            val selectedFrames = frameAdapter?.selectedFrames ?: arrayListOf()
            LogUtils.info("GifFrameExtract Save Select frames: $selectedFrames")
            // The selection is copied, so later taps do not change the set being saved.
            saveToGallery(ArrayList(selectedFrames))
        }
        // If no adapter is set yet the count is 0 and the button starts disabled;
        // FrameExtractFinishListener enables it later.
        updateSaveButton(frameAdapter?.selectedFrames?.size ?: 0)
        updateFormatLabel()

        // 加载banner广告
        loadBannerAd(binding.adBanner)
    }

    private fun saveToGallery(selectedFrames: ArrayList<Int>) {
        // Cancelling the dialog cancels saveJob, which lands in the CancellationException branch
        // below.
        val dialog = ProgressDialog(this@GifToImagesActivity, object : OnCancelProcessingListener {
            override fun onCancel() {
                saveJob?.cancel(null)
            }
        }, getString(R.string.pk_save))
        dialog.show()
        saveDialog = dialog

        saveJob = lifecycleScope.launch {
            try {
                // Each selected index becomes the file at that position in the adapter, e.g.
                // selection [0, 4] saves files[0] and files[4]; the call returns the saved URIs.
                val uris = CopyFramesHelper.copyFilesWithOptions(
                    this@GifToImagesActivity,
                    GifEditorActionDispatcher(this@GifToImagesActivity, 1),
                    saveOptions,
                    ArrayList(selectedFrames.map { frameAdapter!!.files[it] })
                )

                val savedNames = ArrayList(uris)

                saveDialog?.dismiss()

                // 处理完成后的逻辑
                if (!isFinishing) {
                    // Toasts appear only while the activity is not finishing, and an empty result
                    // list counts as a failed save.
                    if (savedNames.isEmpty()) {
                        Toast.makeText(
                            this@GifToImagesActivity,
                            R.string.pk_save_failed,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@GifToImagesActivity,
                            getString(R.string.pk_save_success_to_album),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            } catch (e: CancellationException) {
                // A cancelled save only closes the dialog and shows no toast.
                e.printStackTrace()
                saveDialog?.dismiss()
            }
        }
    }

    fun getExtractCacheDir(): File {
        // The folder is <filesDir>/extract/; a failed mkdirs is only logged and the folder is
        // returned anyway.
        val directory = File("${filesDir.absolutePath}${File.separator}extract${File.separator}")
        if (!directory.exists() && !directory.mkdirs()) {
            LogUtils.warn("GifFrameExtract createCacheDir mkdirs failed.")
        }
        return directory
    }

    fun clearCache() {
        val dir = getExtractCacheDir()
        if (dir.exists() && dir.isDirectory) {
            // Only direct entries are deleted; a subfolder that is not empty fails to delete and
            // counts as not deleted, e.g. 10 entries with 9 removed logs "9/10".
            val files = dir.listFiles()
            if (!files.isNullOrEmpty()) {
                val total = files.size
                var deleted = 0
                files.forEach { f -> if (f.delete()) deleted += 1 }
                LogUtils.info("GifFrameExtract clearCache: $deleted/$total")
            }
        }
    }

    /** The save dialog shows how many percent of the frames are saved. */
    fun updateSaveProgress(percent: Int) {
        // Launching on lifecycleScope moves the dialog update onto the main thread, whichever
        // thread calls this.
        lifecycleScope.launch {
            saveDialog?.setProgress(percent)
        }
    }

    private fun updateSaveButton(count: Int) {
        if (count > 0) {
            binding.saveFramesButton.isEnabled = true
            // For a count of 3 the label reads the save text followed by " (3)".
            binding.saveFramesButton.text = String.format(
                Locale.getDefault(),
                "%s (%d)",
                getString(R.string.pk_save),
                count
            )
        } else {
            binding.saveFramesButton.isEnabled = false
            binding.saveFramesButton.text = getString(R.string.pk_save)
        }
    }

    private fun updateFormatLabel() {
        binding.formatSelectButton.text = when (saveOptions.format) {
            ImageFormat.PNG -> "PNG"
            ImageFormat.JPG -> "JPG"
            ImageFormat.WEBP -> "WEBP"
        }
    }

    /**
     * Holds the activity strongly for as long as the adapter keeps this listener.
     */
    class FrameExtractFinishListener constructor(
        val activity: GifToImagesActivity
    ) : ExtractFrameDisplayAdapter.Listener {
        override fun onExtractedCountChanged(count: Int) {
            activity.updateSaveButton(count)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 取消提取任务
        extractTask?.cancel(true)

        // 清理缓存
        if (clearCacheOnExit) {
            clearCache()
        }
    }

}
