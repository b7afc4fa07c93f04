/*
 * Splits a motion photo, given by a content Uri, into a still image and an MP4 video, shows both
 * with their sizes, and lets the user save either to shared storage under a chosen name. initViews
 * reads the Uri and calls loadImageMetadata, which queries media info on the IO dispatcher, parses
 * the XMP text into xmpMeta and copies the source into a MotionStorage file. Only then do
 * extractImage and extractVideo run; both need motionFile to exist and a positive xmpMeta
 * videoOffset. Each extraction sets imageFile or videoFile on the main thread, and the preview and
 * save handlers do nothing until that field points at an existing file. onDestroy asks
 * MotionStorage to clear its files.
 */
package com.media.images.features.motion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.lorretec.AndroidStorage
import com.lorretec.file.FileNameWrapper
import com.lorretec.media.MediaUriInfo
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.ToastUtil
import com.media.images.ImageLoader
import com.media.images.OutputPathHolder
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.preview.SingleImagePreviewActivity
import com.media.images.preview.VideoPlayerActivity
import com.media.images.ui.DialogUtils

import com.lorretec.LogUtils as Logger
import com.media.images.imgconvert.FileNameUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class MotionImageSplitActivity : BaseActivity() {

    companion object Launcher {
        /**
         * The Uri goes under the MediaStore DATA column key because initViews reads it back with
         * that same key; if the keys differ, initViews gets null and finishes at once.
         */
        fun start(activity: Activity, motionImageUri: Uri) {
            val intent = Intent(activity, MotionImageSplitActivity::class.java)
            intent.putExtra(MediaStore.MediaColumns.DATA, motionImageUri)
            activity.startActivity(intent)
        }
    }

    private val inputImageView: ImageView by lazy { findViewById(R.id.iv_image_input) }
    private val staticImageView: ImageView by lazy { findViewById(R.id.iv_image_static) }
    private val videoImageView: ImageView by lazy { findViewById(R.id.iv_video) }
    private val saveImageButton: Button by lazy { findViewById(R.id.bt_save_image) }
    private val saveVideoButton: Button by lazy { findViewById(R.id.bt_save_video) }
    private val imageProgressBar: ProgressBar by lazy { findViewById(R.id.progress_image) }
    private val videoProgressBar: ProgressBar by lazy { findViewById(R.id.progress_video) }
    private val playIconView: ImageView by lazy { findViewById(R.id.iv_play_video) }
    private val filenameView: TextView by lazy { findViewById(R.id.tv_filename) }
    private val fileInfoView: TextView by lazy { findViewById(R.id.tv_file_info) }
    private val imageFileSizeView: TextView by lazy { findViewById(R.id.tv_image_file_size) }
    private val videoFileSizeView: TextView by lazy { findViewById(R.id.tv_video_file_size) }
    private val extractImageLayout: View by lazy { findViewById(R.id.layout_extract_image) }
    private val extractVideoLayout: View by lazy { findViewById(R.id.layout_extract_video) }

    private lateinit var motionImageUri: Uri
    private var mediaInfo: MediaUriInfo? = null
    /**
     * Stays empty until the metadata query returns; an empty value after loading leads to the
     * error dialog and closes the activity.
     */
    private var xmpText: String = ""
    /**
     * Local copy of the source photo; both extractions read from it and stop if it is null or
     * missing on disk.
     */
    private var motionFile: File? = null
    private var imageFile: File? = null
    private var videoFile: File? = null
    /**
     * Parsed on the IO dispatcher in loadImageMetadata; if it is null or its videoOffset is not
     * positive, neither extraction runs.
     */
    private var xmpMeta: XmpMeta? = null

    override fun getLayoutResId(): Int = R.layout.activity_motion_image_split

    override fun initViews() {
        // Without a Uri there is nothing to split, so the activity closes before any view or
        // listener is set up.
        val uri = intent.getParcelableExtra<Uri>(MediaStore.MediaColumns.DATA)
        if (uri == null) {
            finish()
            return
        }

        enableHomeUp()
        title = getString(R.string.title_motion_photo_split)
        motionImageUri = uri

        ImageLoader.load(this, inputImageView, uri)
        loadImageMetadata(uri)

        extractImageLayout.setOnClickListener { onImageClick(it) }
        extractVideoLayout.setOnClickListener { onVideoClick(it) }
        saveImageButton.setOnClickListener { onSaveImageClick(it) }
        saveVideoButton.setOnClickListener { onSaveVideoClick(it) }
    }

    private fun makeImageFile(displayName: String): File =
        MotionStorage.makeFile(this, displayName)

    /**
     * Keeps FileNameWrapper's baseName of the display name and appends ".mp4", so the video file
     * gets its own extension while sharing the image's base name.
     */
    private fun makeVideoFile(displayName: String): File {
        val videoFilename = FileNameWrapper(displayName).baseName + ".mp4"
        return MotionStorage.makeFile(this, videoFilename)
    }

    private fun loadImageMetadata(uri: Uri) {
        // The coroutine starts on Main so every view write after the withContext blocks happens on
        // the UI thread, while the query and file work run on IO.
        lifecycleScope.launch(Dispatchers.Main) {
            val info = withContext(Dispatchers.IO) {
                UriQueryManager.queryMediaInfo(this@MotionImageSplitActivity, uri, null, false)
            }
            // mediaInfo is stored even when it is null, before the null check closes the activity.
            mediaInfo = info
            if (info == null) {
                finish()
                return@launch
            }

            xmpText = info.xmp.orEmpty()
            val name = info.displayName.orEmpty()
            Logger.log("xmp: $xmpText")

            // The XMP text is needed for the video offset and the display name for the copy and
            // output files, so either one missing stops the split.
            if (xmpText.isEmpty() || name.isEmpty()) {
                DialogUtils.showAlert(
                    this@MotionImageSplitActivity,
                    getString(R.string.cl_error),
                    getString(R.string.cl_error_failed_to_open_file),
                    getString(R.string.cl_ok),
                    {
                        it?.dismiss()
                        finish()
                    }
                )
            } else {
                filenameView.text = name
                // Shows the size as the media info reports it, for example "4000x3000" followed by
                // the formatted byte count.
                fileInfoView.text = "${info.width}x${info.height}  ${Formatter.formatFileSize(this@MotionImageSplitActivity, info.size)}"

                // Parsing and copying run together on IO, and the copied file is handed back to
                // the main thread, where its existence is checked.
                val outFile = withContext(Dispatchers.IO) {
                    xmpMeta = XmpParser.parse(xmpText)
                    val file = MotionStorage.makeFile(this@MotionImageSplitActivity, name)
                    MotionImageOps.copyMotionFile(this@MotionImageSplitActivity, uri, file)
                    file
                }

                // If the copy left no file, motionFile stays null and neither extraction is
                // started.
                if (outFile.exists()) {
                    val size = outFile.length()
                    Logger.log("file size: ${Formatter.formatFileSize(this@MotionImageSplitActivity, size)}")
                    motionFile = outFile
                    // The "extract_" prefix keeps the output names from matching the copied
                    // source's name, which was also made through MotionStorage; for example
                    // "IMG_1.jpg" gives the image name "extract_IMG_1.jpg".
                    val baseName = "extract_$name"
                    extractImage(makeImageFile(baseName))
                    extractVideo(makeVideoFile(baseName))
                } else {
                    Logger.log("File not found: ${outFile.absolutePath}")
                }
                Logger.log("xmp $xmpMeta")
            }
        }
    }

    private fun extractImage(outputFile: File) {
        // A leftover output from an earlier run is removed first, so the extraction writes into a
        // fresh file.
        if (outputFile.exists()) outputFile.delete()

        val inputFile = motionFile
        if (inputFile == null || !inputFile.exists()) {
            Logger.log("extractImage failed: motion file parse failed")
            return
        }

        val videoOffset = xmpMeta?.videoOffset ?: 0L
        if (videoOffset <= 0L) {
            Logger.log("extractImage failed: xmp content parse failed")
            return
        }

        // imageFile is set only after the extraction returns, so taps on the image area or the
        // save button before then find a null field and do nothing.
        lifecycleScope.launch(Dispatchers.IO) {
            MotionImageOps.extractImage(inputFile, outputFile, videoOffset)
            withContext(Dispatchers.Main) {
                imageFile = outputFile
                imageProgressBar.visibility = View.GONE
                imageFileSizeView.visibility = View.VISIBLE
                imageFileSizeView.text = Formatter.formatFileSize(this@MotionImageSplitActivity, imageFile!!.length())
                saveImageButton.isEnabled = true
                ImageLoader.load(this@MotionImageSplitActivity, staticImageView, imageFile!!)
            }
        }
    }

    /**
     * Follows the same checks and order as extractImage, but writes the video part and also shows
     * the play icon.
     */
    private fun extractVideo(outputFile: File) {
        if (outputFile.exists()) outputFile.delete()

        val inputFile = motionFile
        if (inputFile == null || !inputFile.exists()) {
            Logger.log("extractVideo failed: motion file parse failed")
            return
        }

        val videoOffset = xmpMeta?.videoOffset ?: 0L
        if (videoOffset <= 0L) {
            Logger.log("extractVideo failed: xmp content parse failed")
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            MotionImageOps.extractVideo(inputFile, outputFile, videoOffset)
            withContext(Dispatchers.Main) {
                videoFile = outputFile
                videoProgressBar.visibility = View.GONE
                videoFileSizeView.visibility = View.VISIBLE
                videoFileSizeView.text = Formatter.formatFileSize(this@MotionImageSplitActivity, videoFile!!.length())
                playIconView.visibility = View.VISIBLE
                saveVideoButton.isEnabled = true
                ImageLoader.load(this@MotionImageSplitActivity, videoImageView, videoFile!!)
            }
        }
    }

    /**
     * Opens the preview only while the extracted file still exists, since MotionStorage files can
     * be cleared.
     */
    private fun onImageClick(view: View) {
        val file = imageFile
        if (file != null && file.exists()) {
            val uri = Uri.fromFile(file)
            SingleImagePreviewActivity.start(this, uri)
        }
    }

    private fun onVideoClick(view: View) {
        val file = videoFile
        if (file != null && file.exists()) {
            VideoPlayerActivity.start(this, file)
        }
    }

    private fun onSaveImageClick(view: View) {
        saveImage()
    }

    private fun onSaveVideoClick(view: View) {
        saveVideo()
    }

    private fun saveImage() {
        val file = imageFile
        if (file != null && file.exists()) {
            // Kotlin's + binds tighter than ?:, so ".jpg" is appended only to the time-based name;
            // an existing display name is used as it is.
            val name = mediaInfo?.displayName ?: FileNameUtils.timeFileName(System.currentTimeMillis()) + ".jpg"
            DialogUtils.showRenameDialog(this, name) { saveImageNamed(file, it) }
        }
    }

    private fun saveVideo() {
        val file = videoFile
        if (file != null && file.exists()) {
            // The default is built the same way as for the image, and its baseName then gets
            // ".mp4", for example "IMG_1.jpg" becomes "IMG_1.mp4".
            val name = mediaInfo?.displayName ?: FileNameUtils.timeFileName(System.currentTimeMillis()) + ".jpg"
            val fileName = FileNameWrapper(name).baseName + ".mp4"
            DialogUtils.showRenameDialog(this, fileName) { saveVideoNamed(file, it) }
        }
    }

    private fun saveImageNamed(file: File, newDisplayName: String) {
        // An empty name from the rename dialog only shows a toast; nothing is written.
        if (newDisplayName.isEmpty()) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, getString(R.string.cl_msg_filename_cannot_be_empty))
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Writes the extracted image under OutputPathHolder's output path on the IO
            // dispatcher; a null result is reported as a failed save.
            val saved = com.media.images.features.motion.MotionImageOps.saveToMediaStore(
                this@MotionImageSplitActivity,
                OutputPathHolder.outputPath(),
                newDisplayName,
                file,
                false
            )
            withContext(Dispatchers.Main) {
                ToastUtil.showToast(this@MotionImageSplitActivity, Toast.LENGTH_SHORT, getString(if (saved == null) R.string.cl_save_failed else R.string.cl_save_successful))
            }
        }
    }

    private fun saveVideoNamed(file: File, newDisplayName: String) {
        if (newDisplayName.isEmpty()) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, getString(R.string.cl_msg_filename_cannot_be_empty))
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The video is saved through the content resolver to the same output path that the
            // image uses.
            val saved = AndroidStorage.saveFile(
                contentResolver,
                file,
                OutputPathHolder.outputPath(),
                newDisplayName
            )
            withContext(Dispatchers.Main) {
                // A null result from AndroidStorage.saveFile is reported as a failure.
                ToastUtil.showToast(this@MotionImageSplitActivity, Toast.LENGTH_SHORT, getString(if (saved == null) R.string.cl_save_failed else R.string.cl_save_successful))
            }
        }
    }

    /**
     * The copied source and both extracted files come from MotionStorage.makeFile, and clearing
     * here runs once the activity is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MotionStorage.clear(this)
    }
}
