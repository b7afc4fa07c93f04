/*
 * Lets the user pick a JPEG cover image and an MP4 video, shows each one's resolution, warns when
 * the video runs too long or when the two aspect ratios differ, and on convert builds a motion
 * photo off the main thread. The picks flow from the two pickers through onActivityResult, which
 * stores the URIs, resolutions and video duration in fields. validateResolutions and the convert
 * button then read those fields. createMotionPhotoNew runs a composer on the IO dispatcher and
 * returns to the main thread to show a toast for the result. createMotionPhoto is a second path
 * that writes a temporary file and saves it through MotionPhotoMaker.
 */
package com.media.images.features.motion

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.lorretec.media.Resolution
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.ToastUtil
import com.media.images.ImageLoader
import com.media.images.BaseActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.features.motion.encode.MotionPhotoComposerFactory
import com.media.images.preview.SingleImagePreviewActivity
import com.media.images.preview.VideoPlayerActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.lorretec.LogUtils as Logger

class MotionImageMakerActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_motion_image_maker


    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell which picker returned.
     */
    companion object {
        private const val REQUEST_PICK_IMAGE = 1
        private const val REQUEST_PICK_VIDEO = 2
    }

    private lateinit var staticImageView: ImageView
    private lateinit var addImageView: ImageView
    private lateinit var imageFileSizeView: TextView
    private lateinit var addImageButton: Button

    private lateinit var videoView: ImageView
    private lateinit var addVideoView: ImageView
    private lateinit var playVideoView: ImageView
    private lateinit var videoFileSizeView: TextView
    private lateinit var addVideoButton: Button

    /**
     * These fields stay null or zero until the matching picker returns a URI, and every later step
     * reads them.
     */
    private var imageUri: Uri? = null
    private var videoUri: Uri? = null
    private var imageResolution: Resolution? = null
    private var videoResolution: Resolution? = null
    private var videoDuration: Long = 0
    /**
     * The lazy lookup runs on first access, which is after the layout has been set, so
     * findViewById can resolve the view.
     */
    private val convertButton by lazy { findViewById<Button>(R.id.bt_convert) }
    private val errorText by lazy { findViewById<TextView>(R.id.tv_error) }

    override fun initViews() {
        enableHomeUp()
        title = "制作实况照片"

        staticImageView = findViewById(R.id.iv_image_static)
        addImageView = findViewById(R.id.iv_add_image)
        imageFileSizeView = findViewById(R.id.tv_image_file_size)
        addImageButton = findViewById(R.id.bt_add_image)

        videoView = findViewById(R.id.iv_video)
        addVideoView = findViewById(R.id.iv_add_video)
        playVideoView = findViewById(R.id.iv_play_video)
        videoFileSizeView = findViewById(R.id.tv_video_file_size)
        addVideoButton = findViewById(R.id.bt_add_video)


        addImageButton.setOnClickListener { pickImage() }
        addVideoButton.setOnClickListener { pickVideo() }
        // The play icon is only made visible after a video is picked, and the null check on
        // videoUri covers any earlier tap.
        playVideoView.setOnClickListener {
            videoUri?.let { uri ->
                openVideoPlayer(uri)
            }
        }

        // Conversion only checks that both URIs are set. It does not consult the error text that
        // validateResolutions shows.
        convertButton.setOnClickListener {
            val cover = imageUri ?: run {
                ToastUtil.showToast(this, Toast.LENGTH_SHORT, "请先选择封面")
                return@setOnClickListener
            }
            val video = videoUri ?: run {
                ToastUtil.showToast(this, Toast.LENGTH_SHORT, "请先选择视频")
                return@setOnClickListener
            }
            createMotionPhotoNew(cover, video)
        }
    }

    private fun validateResolutions() {
        // The duration check runs first and returns early, so an over-long video keeps its error
        // visible whatever the resolutions are. For example, a duration of 12000 shows the length
        // message even when both ratios match.
        if (videoDuration > 10000) {
            errorText.visibility = View.VISIBLE
            errorText.text = "视频时长不能超过10秒"
            return
        }
        val image = imageResolution
        val video = videoResolution
        // Until both resolutions are known, no ratio comparison is possible, so any earlier ratio
        // error is hidden.
        if (image == null || video == null) {
            errorText.visibility = View.INVISIBLE
            return
        }
        if (!resolutionsMatch(image, video)) {
            errorText.text = "视频和图片分辨率比例需要相同"
            errorText.visibility = View.VISIBLE
        } else {
            errorText.visibility = View.INVISIBLE
        }
    }


    fun createMotionPhoto(j: Uri, k: Uri) {
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. Generate a timestamped filename
            val filename = "${System.currentTimeMillis()}.jpg"
            // The file name comes from the current time, and the same name is passed to save, so
            // the stored item keeps that name.
            val tempOutputFile = MotionStorage.makeFile(this@MotionImageMakerActivity, filename)

            // Ensure any existing temp file is deleted
            if (tempOutputFile.exists()) {
                tempOutputFile.delete()
            }

            // A failure is logged and not rethrown. Success is judged only by whether the file
            // exists and is non-empty.
            try {
                MotionPhotoMaker.create(
                    this@MotionImageMakerActivity,
                    j,
                    k,
                    tempOutputFile
                )
            } catch (e: Exception) {
                Logger.warn("MotionPhotoMaker create failed: ${e.message}")
            }

            // An empty or missing file gives a null uri, which leads to the failure toast below.
            val uri = if (tempOutputFile.exists() && tempOutputFile.length() > 0) {
                val outputDir = OutputPathHolder.outputPath()
                MotionPhotoMaker.save(
                    this@MotionImageMakerActivity.contentResolver,
                    outputDir,
                    filename,
                    tempOutputFile,
                    imageResolution!!.width,
                    imageResolution!!.height
                ).also {
                    // The temporary file is removed once MotionPhotoMaker.save returns.
                    tempOutputFile.delete()
                }
            } else null

            // Toasts must be shown on the main thread, so the result crosses back from the IO
            // dispatcher here.
            withContext(Dispatchers.Main) {
                if (uri == null) {
                    ToastUtil.showToast(
                        this@MotionImageMakerActivity, Toast.LENGTH_SHORT,
                        this@MotionImageMakerActivity.getString(com.media.images.R.string.cl_save_failed)
                    )
                } else {
                    // 弹出结果
                    ToastUtil.showToast(this@MotionImageMakerActivity, Toast.LENGTH_SHORT,
                        this@MotionImageMakerActivity.getString(com.media.images.R.string.cl_save_successful)
                    )
                }
            }
        }
    }

    fun createMotionPhotoNew(j: Uri, k: Uri) {
        lifecycleScope.launch(Dispatchers.IO) {
            val context = this@MotionImageMakerActivity
            // The AUTO mode lets the factory choose the encoding strategy, and the branches below
            // handle the two kinds of success it can report.
            val strategy =
                MotionPhotoComposerFactory.create(
                    MotionPhotoComposerFactory.Mode.AUTO
                )

            val outputDir = OutputPathHolder.outputPath()
            val displayName = "motion_${System.currentTimeMillis()}"

            // compose takes the cache directory as its working location and returns a kotlin
            // Result, so errors arrive as a failure value instead of an exception.
            val result = strategy.compose(
                context,
                j,
                k,
                outputDir,
                displayName,
                context.cacheDir
            )

            // Both onSuccess and onFailure run on the main thread, and only the one that matches
            // the result fires.
            withContext(Dispatchers.Main) {
                result.onSuccess {
                    when (it) {
                        is com.media.images.features.motion.encode.EncodeResult.LivePhotoSuccess -> {
                            Toast.makeText(
                                context,
                                "实况照片生成成功",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is com.media.images.features.motion.encode.EncodeResult.VivoLivePhotoSuccess -> {
                            Toast.makeText(
                                context,
                                "vivo实况照片生成成功",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // The exception message is shown in a long toast, and the stack trace goes to
                // standard error.
                result.onFailure {
                    it.printStackTrace()
                    Toast.makeText(
                        context,
                        "生成实况照片失败: ${it.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    /**
     * Compares the two width:height ratios by cross-multiplying, so no division or rounding is
     * involved. For example, 1920x1080 against 1280x720 gives 1920*720 = 1382400 and 1280*1080 =
     * 1382400, which is a match.
     */
    private fun resolutionsMatch(image: Resolution, video: Resolution): Boolean {
        return image.width * video.height == video.width * image.height
    }

    // 选择封面图片
    private fun pickImage() {
        // ACTION_PICK with a JPEG MIME type limits the picker to JPEG images. The choice comes
        // back through onActivityResult with REQUEST_PICK_IMAGE.
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/jpeg"
        }
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    // 选择动态视频
    private fun pickVideo() {
        // This works like pickImage but limits the picker to MP4 video, and the result returns
        // with REQUEST_PICK_VIDEO.
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "video/mp4"
        }
        startActivityForResult(intent, REQUEST_PICK_VIDEO)
    }

    private fun openImagePreview(uri: Uri) {
        SingleImagePreviewActivity.start(this, uri)
    }

    private fun openVideoPlayer(uri: Uri) {
        VideoPlayerActivity.start(this, uri)
    }

    // 选择媒体文件后，会执行 onActivityResult，其中参数 resultCode: Int 代表结果响应，requestCode:
    // Int 代表唯一标识，requestCode 由 startActivityForResult() 传入
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick or a missing result intent leaves the stored URIs and views untouched.
        if (resultCode != RESULT_OK || intent == null) return
        when (requestCode) {
            REQUEST_PICK_IMAGE -> {
                // A result without a data URI is ignored, so the previous image, if there was one,
                // stays selected.
                val uri = intent.data ?: return
                imageUri = uri
                staticImageView.setImageURI(uri)
                // The resolution comes from the media query. When it returns nothing,
                // imageResolution becomes null, the size label is not updated, and the ratio check
                // stays hidden.
                val metadata = UriQueryManager.queryMediaInfo(this, uri, null, false)
                imageResolution = metadata?.realSize
                imageResolution?.let { resolution ->
                    imageFileSizeView.text = "${resolution.width}x${resolution.height}"
                    imageFileSizeView.visibility = View.VISIBLE
                }
                // The add placeholder is hidden once any image is chosen, even if its resolution
                // could not be read.
                addImageView.visibility = View.GONE
                validateResolutions()
            }

            REQUEST_PICK_VIDEO -> {
                val uri = intent.data ?: return
                videoUri = uri
                ImageLoader.load(this, videoView, uri)
                val metadata = UriQueryManager.queryMediaInfo(this, uri, null, false)
                videoResolution = metadata?.realSize
                // A missing duration falls back to 0, which always passes the length check in
                // validateResolutions.
                videoDuration = metadata?.duration ?: 0
                videoResolution?.let { resolution ->
                    videoFileSizeView.text = "${resolution.width}x${resolution.height}"
                    videoFileSizeView.visibility = View.VISIBLE
                }
                addVideoView.visibility = View.GONE
                // The play icon becomes visible only now, once videoUri has been set.
                playVideoView.visibility = View.VISIBLE
                // The check runs again after each pick, so the error text always reflects the
                // latest pair of media.
                validateResolutions()
            }
        }
    }
}
