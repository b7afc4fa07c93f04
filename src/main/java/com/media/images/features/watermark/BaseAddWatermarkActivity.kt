/*
 * Lets the user put a text and image watermark on one picture and save the result, with subclasses
 * deciding what follows a saved GIF through onWatermarkSaved. A caller starts it with launch,
 * which packs the image Uri, the save folder and optional icon Uris into the Intent; initViews
 * reads them back, finishes at once if any required piece is missing, then builds one
 * WatermarkConfig that the three pager fragments edit in place and push to the preview. Saving
 * branches on the MIME type: GIFs go through GifWatermarkHelper with a progress dialog, while
 * other images are decoded, drawn on with WatermarkCalculator and WatermarkDrawer, and written to
 * the gallery. isProcessing and the enabled state of binding.c keep a second save from starting
 * while one runs.
 */
package com.media.images.features.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.lorretec.media.MediaUriInfo
import com.google.android.material.tabs.TabLayoutMediator
import com.media.images.BaseVBActivity
import com.media.images.R
import com.media.images.features.watermark.data.WatermarkLocation
import com.media.images.imgconvert.ImageConverter
import g6.ProgressHelper
import h2.DateFormatter
import com.lorretec.LogUtils as Logger
import com.lorretec.StorageSaveUtils
import h9.ActivityAddWatermarkBinding
import i2.LayoutBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable
import s2.DisplayUtils
import s2.MediaUtils
import w9.WatermarkConfig
import java.io.File

/**
 * Subclasses supply only onWatermarkSaved; preview, fragment wiring and both save paths live here
 * and share the private state below.
 */
abstract class BaseAddWatermarkActivity : BaseVBActivity<ActivityAddWatermarkBinding>() {

    /**
     * The EXTRA_ keys are written by launch and read by initViews, so renaming one means changing
     * both places.
     */
    companion object {
        const val TAG = "AddWatermarkActivity"
        const val EXTRA_IMAGE_URI = "image_uri"
        const val EXTRA_ICON_URIS = "icon_uris"
        const val EXTRA_SAVE_FOLDER_PATH = "save_folder_path"

        /**
         * The icon list is copied into an ArrayList because putParcelableArrayListExtra needs that
         * type; when iconUris is null the extra is left out, and initViews then falls back to an
         * empty list.
         */
        fun launch(
            activity: Activity,
            target: Class<*>,
            imageUri: Uri,
            saveFolderPath: String,
            iconUris: List<Uri>? = null,
        ) {
            val intent = Intent(activity, target).apply {
                putExtra(EXTRA_IMAGE_URI, imageUri)
                putExtra(EXTRA_SAVE_FOLDER_PATH, saveFolderPath)
                if (iconUris != null) {
                    putParcelableArrayListExtra(EXTRA_ICON_URIS, ArrayList(iconUris))
                }
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in initViews only after the extra is checked, so it is never empty once set; an
     * empty or missing extra finishes the activity first.
     */
    private lateinit var saveFolderPath: String

    private lateinit var inputImageUri: Uri
    /**
     * The single config instance that the fragment callbacks mutate and that the preview and both
     * save paths read.
     */
    private lateinit var watermarkConfig: WatermarkConfig

    private lateinit var pagerAdapter: WatermarkPagerAdapter
    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgress and onDestroy.
     */
    private var progressHelper: ProgressHelper? = null
    /**
     * True from the start of a save until its handled exits reset it; saveWatermark returns early
     * while it is set.
     */
    private var isProcessing = false

    private lateinit var imageUriInfo: MediaUriInfo
    private var iconUris: List<Uri> = emptyList()

    override fun createBinding(): ActivityAddWatermarkBinding {
        return ActivityAddWatermarkBinding.inflate(layoutInflater)
    }

    override fun getToolbarConfig(): LayoutBundle {
        return LayoutBundle(binding.e, binding.b, null)
    }

    /**
     * The lateinit fields must be assigned before setupViewPager and bindFragments run, since
     * bindFragments reads watermarkConfig and iconUris; a missing image Uri, empty folder path or
     * null media info finishes the activity and returns before any of that happens.
     */
    override fun initViews() {
        val imageUri = intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI)
        val saveFolderPath = intent.getStringExtra(EXTRA_SAVE_FOLDER_PATH) ?: ""
        if (imageUri == null || saveFolderPath.isEmpty()) {
            finish()
            return
        }
        this.saveFolderPath = saveFolderPath
        inputImageUri = imageUri
        val imageUriInfo = MediaUtils.getMediaUriInfo(contentResolver, imageUri)
        if (imageUriInfo == null) {
            finish()
            return
        }
        this.imageUriInfo = imageUriInfo
        // A missing icon extra yields an empty list, which leaves watermarkConfig.imageUri null in
        // bindFragments.
        iconUris = intent.getParcelableArrayListExtra<Uri>(EXTRA_ICON_URIS) ?: emptyList()

        // Initialize config with default values
        watermarkConfig = WatermarkConfig(
            text1 = getString(R.string.app_name),
            text2 = DateFormatter.format("yyyyMMdd").toString(),
            imageUri = null,
            location = WatermarkLocation.BOTTOM_RIGHT
        )

        // setupViewPager has to come before bindFragments, which fetches the fragments through
        // pagerAdapter.
        setupToolbar2()
        setupViewPager()
        bindFragments()

        // binding.d has no size until it is laid out, so the sizing waits for the first global
        // layout; the listener removes itself at once so the work runs only one time.
        binding.d.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // If the resolution cannot be read, the method returns and the preview is
                    // neither resized nor shown.
                    val imageResolution =
                        ImageConverter.getResolution(contentResolver, imageUri) ?: return

                    val src = RectF(0f, 0f, imageResolution.c(), imageResolution.a())
                    val dest = RectF(0f, 0f, this@apply.width.toFloat(), this@apply.height.toFloat())
                    val targetRect = DisplayUtils.fitRect(src, dest)
                    val layoutParams = binding.i.layoutParams
                    // The rectangle from DisplayUtils.fitRect becomes binding.i's layout size,
                    // truncated toward zero by toInt, so a width of 540.7 becomes 540.
                    layoutParams.width = targetRect.width().toInt()
                    layoutParams.height = targetRect.height().toInt()
                    binding.i.layoutParams = layoutParams

                    // The preview image is loaded only after the size has been set.
                    showPreview(imageUri)
                }
            })
        }
    }

    private fun setupViewPager() {
        pagerAdapter = WatermarkPagerAdapter(this)
        binding.h.adapter = pagerAdapter
        // Swiping is turned off, so the tabs are the only way to change pages.
        binding.h.isUserInputEnabled = false
        // An offscreenPageLimit of 3 keeps pages near the current one alive while the user
        // switches tabs.
        binding.h.offscreenPageLimit = 3

        // Each tab's label comes from pagerAdapter.getTitle for the same position.
        TabLayoutMediator(binding.f, binding.h) { tab, position ->
            tab.text = pagerAdapter.getTitle(position)
        }.attach()
    }

    private fun setupToolbar2() {
        binding.g.title = getString(R.string.add_watermark)
        // binding.c starts a save; saveGifWatermark and saveStaticImageWatermark disable it while
        // they run.
        binding.c.setOnClickListener {
            saveWatermark()
        }
    }

    /**
     * Item 0 starts the GIF save with isFrameByFrame false and item 1 with true; the dialog is
     * dismissed after either, and cancel starts nothing.
     */
    private fun showMethodDialog(inputImageUri: Uri) {
        val items = arrayOf(
            getString(R.string.gif_method_ffmpeg),
            getString(R.string.gif_method_frame_by_frame)
        )

        AlertDialog.Builder(this)
            .setTitle(R.string.gif_process_method_title)
            .setItems(items) { dialog, which ->
                when (which) {
                    0 -> saveGifWatermark(inputImageUri, false)
                    1 -> saveGifWatermark(inputImageUri, true)
                }
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showProgressDialog() {
        // An existing helper is reused, so calling this twice shows the same dialog rather than
        // stacking a second one.
        if (progressHelper == null) {
            progressHelper = ProgressHelper(this, null)
        }
        progressHelper?.show()
    }

    private fun updateProgress(progress: Float) {
        // The value is scaled by 100 and truncated, so 0.456 gives 45.
        val percentage = (progress * 100).toInt()
        progressHelper?.setProgress(percentage)
    }

    private fun dismissProgress() {
        // The dismissal is posted to the main dispatcher through lifecycleScope, so callers on any
        // thread can use it; once the lifecycle is destroyed the block no longer runs, which is
        // why onDestroy dismisses directly.
        lifecycleScope.launch(Dispatchers.Main) {
            progressHelper?.dismiss()
            progressHelper = null
        }
    }

    private fun handleGifResult(
        result: GifWatermarkHelper.GifWatermarkResult,
        helper: GifWatermarkHelper,
    ) {
        // Saving is re-enabled and the dialog dismissed before the outcome is reported, on success
        // and on failure alike.
        isProcessing = false
        binding.c.isEnabled = true
        dismissProgress()

        Logger.info(TAG, "GIF watermark result: success=${result.success}")

        // Only a success flag together with a non-null outputUri counts as saved; otherwise the
        // toast shows errorMessage, or the fixed text when that is null.
        if (result.success && result.outputUri != null) {
            onWatermarkSaved(result.outputUri!!)
        } else {
            Logger.error(TAG, "GIF watermark failed: ${result.errorMessage}")
            Toast.makeText(
                this,
                result.errorMessage ?: "Failed to add watermark",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed directly here rather than through dismissProgress, because a
        // coroutine launched in lifecycleScope would not run after destruction.
        progressHelper?.dismiss()
        progressHelper = null
        super.onDestroy()
    }

    private fun saveGifWatermark(inputImageUri: Uri, isFrameByFrame: Boolean) {
        // State is locked and the dialog shown before the size check, so the early return below
        // has to undo all three steps.
        isProcessing = true
        binding.c.isEnabled = false
        showProgressDialog()

        Logger.info(TAG, "Starting GIF watermark process... (frameByFrame=$isFrameByFrame)")

        val helper = GifWatermarkHelper(
            context = this@BaseAddWatermarkActivity,
            saveFolderPath = saveFolderPath
        )

        val imgWidth = imageUriInfo.c()
        val imgHeight = imageUriInfo.a()
        Logger.info(TAG, "GIF size: ${imgWidth}x${imgHeight}")

        // A zero or negative value from imageUriInfo.c() or a() aborts before any coroutine is
        // launched.
        if (imgWidth <= 0 || imgHeight <= 0) {
            Logger.error(TAG, "Invalid GIF dimensions: ${imgWidth}x${imgHeight}")
            Toast.makeText(this, "Invalid GIF dimensions", Toast.LENGTH_SHORT).show()
            isProcessing = false
            binding.c.isEnabled = true
            dismissProgress()
            return
        }

        lifecycleScope.launch {
            // Each progress report is posted to the main dispatcher, so the helper may call the
            // listener from whatever thread it works on.
            val progressCallback = GifWatermarkHelper.ProgressListener { progress ->
                lifecycleScope.launch(Dispatchers.Main) { updateProgress(progress) }
            }

            // The millisecond timestamp keeps successive outputs from sharing a name.
            val outputFileName = "watermarked_${System.currentTimeMillis()}.gif"
            // Frame-by-frame hands the helper the whole config plus the image size; the other
            // branch hands it a draw info taken from the preview.
            val result = if (isFrameByFrame) {
                helper.addWatermarkToGifByFrames(
                    inputUri = inputImageUri,
                    config = watermarkConfig,
                    imgWidth = imgWidth,
                    imgHeight = imgHeight,
                    outputFileName = outputFileName,
                    progressCallback = progressCallback
                )
            } else {
                // The draw info is generated at the image's own size; a null result unlocks the
                // state, shows a toast and ends the coroutine without calling the helper.
                val drawInfo = binding.i.generateWatermark(imgWidth, imgHeight)
                if (drawInfo == null) {
                    Logger.error(TAG, "Failed to get watermark draw info from preview")
                    Toast.makeText(
                        this@BaseAddWatermarkActivity,
                        "Failed to generate watermark",
                        Toast.LENGTH_SHORT
                    ).show()
                    isProcessing = false
                    binding.c.isEnabled = true
                    dismissProgress()
                    return@launch
                }

                Logger.info(TAG, "Watermark draw info from preview")
                helper.addWatermarkToGif(
                    inputUri = inputImageUri,
                    drawInfo = drawInfo,
                    location = watermarkConfig.location,
                    outputFileName = outputFileName,
                    progressCallback = progressCallback
                )
            }
            // Runs on the main thread, since lifecycleScope launches on the main dispatcher by
            // default.
            handleGifResult(result, helper)
        }
    }

    private fun saveStaticImageWatermark(inputImageUri: Uri) {
        Logger.info(TAG, "Starting static image watermark process...")
        isProcessing = true
        binding.c.isEnabled = false

        // Unlike the GIF path, no progress dialog is shown here, only a short toast.
        Toast.makeText(this, R.string.processing, Toast.LENGTH_SHORT).show()

        lifecycleScope.launch {
            try {
                // The draw info is taken from the preview at the image's size before anything is
                // decoded, so a null result skips the file read.
                val drawInfo = binding.i.generateWatermark(
                    imageUriInfo.c(),
                    imageUriInfo.a()
                )

                if (drawInfo == null) {
                    Logger.error(TAG, "Failed to get watermark draw info from preview")
                    Toast.makeText(
                        this@BaseAddWatermarkActivity,
                        "Failed to generate watermark",
                        Toast.LENGTH_SHORT
                    ).show()
                    isProcessing = false
                    binding.c.isEnabled = true
                    return@launch
                }

                Logger.info(TAG, "Static image watermark draw info from preview")
                // Decoding runs on the IO dispatcher; both a null stream and a thrown exception
                // end up as a null bitmap.
                val originalBitmap = withContext(Dispatchers.IO) {
                    try {
                        contentResolver.openInputStream(inputImageUri)?.use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
                if (originalBitmap == null) {
                    Logger.error(TAG, "Failed to load original image")
                    Toast.makeText(
                        this@BaseAddWatermarkActivity,
                        "Failed to load image",
                        Toast.LENGTH_SHORT
                    ).show()
                    isProcessing = false
                    binding.c.isEnabled = true
                    return@launch
                }

                // Canvas needs a mutable bitmap, so the decoded image is copied as mutable
                // ARGB_8888 and the original is recycled straight after.
                val resultBitmap =
                    originalBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true)
                originalBitmap.recycle()

                val calculator = WatermarkCalculator(this@BaseAddWatermarkActivity)
                val drawer = WatermarkDrawer(this@BaseAddWatermarkActivity)

                val imageWidth = resultBitmap.width
                val imageHeight = resultBitmap.height
                // The offset for the chosen location comes from calculatePosition; the drawer is
                // then given TOP_LEFT, so placement comes only from the canvas translation.
                val (translateX, translateY) = calculator.calculatePosition(
                    imageWidth, imageHeight, drawInfo, watermarkConfig.location
                )
                val canvas = Canvas(resultBitmap)
                // save and restore bracket the translation, so it affects only this one draw.
                canvas.save()
                canvas.translate(translateX.toFloat(), translateY.toFloat())
                drawer.draw(canvas, drawInfo, WatermarkLocation.TOP_LEFT)
                canvas.restore()

                // Both helpers are released once drawing is finished and before the bitmap is
                // written.
                calculator.release()
                drawer.release()
                // Static results are staged in cacheDir and then saved into saveFolderPath, and
                // this path ends with finish() rather than onWatermarkSaved.
                val tempFile = File(cacheDir, "watermarked_${System.currentTimeMillis()}.png")

                // PNG is lossless, so the quality of 100 has no effect; the save counts as a
                // success only when saveFileToGallery returns a non-null value, and any exception
                // becomes false.
                val saveSuccess = withContext(Dispatchers.IO) {
                    try {
                        tempFile.outputStream().use { outputStream ->
                            resultBitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                outputStream
                            )
                        }
                        StorageSaveUtils.saveFileToGallery(contentResolver, tempFile, saveFolderPath) != null
                    } catch (e: Exception) {
                        Logger.error(TAG, "Failed to save: ${e.message}")
                        false
                    }
                }
                // The bitmap is recycled after the write, whether or not it succeeded.
                resultBitmap.recycle()

                // Saving is re-enabled before the result is reported, so the button works again on
                // failure.
                isProcessing = false
                binding.c.isEnabled = true

                if (saveSuccess) {
                    Logger.info(TAG, "Static image saved to: ${tempFile.absolutePath}")
                    Toast.makeText(
                        this@BaseAddWatermarkActivity,
                        "Saved successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    // A successful static save closes the activity.
                    finish()
                } else {
                    Logger.error(TAG, "Failed to save static image")
                    Toast.makeText(
                        this@BaseAddWatermarkActivity,
                        "Failed to save image",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } catch (e: Exception) {
                // Any exception inside the coroutine body lands here, unlocking the state and
                // showing the exception's message.
                Logger.error(TAG, "Exception during static image processing: ${e.message}")
                isProcessing = false
                binding.c.isEnabled = true
                Toast.makeText(
                    this@BaseAddWatermarkActivity,
                    "Error: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun saveWatermark() {
        // This check is the guard against a second tap starting another save while one runs.
        if (isProcessing) {
            Logger.warning(TAG, "Already processing, ignore duplicate click")
            return
        }

        val inputImageUri = inputImageUri
        // The check is case-insensitive and matches a substring, so "image/GIF" counts as a GIF.
        val isGif = imageUriInfo.mimeType.lowercase().contains("gif")

        Logger.info(TAG, "=== saveWatermark started ===")
        Logger.info(TAG, "Input URI: $inputImageUri")
        Logger.info(TAG, "MIME type: ${imageUriInfo.mimeType}")
        Logger.info(TAG, "Is GIF: $isGif")
        Logger.info(
            TAG,
            "Image size: ${imageUriInfo.c()}x${imageUriInfo.a()}"
        )
        Logger.info(TAG, "Watermark config: $watermarkConfig")

        if (isGif) {
            // From here, GIFs always use the preview-based method, with isFrameByFrame set to
            // false.
            saveGifWatermark(inputImageUri, false)
        } else {
            saveStaticImageWatermark(inputImageUri)
        }
    }

    /**
     * The as casts assume WatermarkTextFragment, WatermarkImageFragment and
     * WatermarkLocationFragment sit at positions 0, 1 and 2; a different order throws
     * ClassCastException.
     */
    private fun bindFragments() {
        // Bind Text Fragment
        val textFragment = pagerAdapter.getFragment(0) as WatermarkTextFragment
        textFragment.setInitialValues(watermarkConfig.text1, watermarkConfig.text2)
        textFragment.setOnTextChangedListener { text1, text2, flag1, flag2 ->
            onTextConfigChanged(text1, text2, flag1, flag2)
        }

        // Bind Image Fragment
        val imageFragment = pagerAdapter.getFragment(1) as WatermarkImageFragment
        imageFragment.setImages(iconUris)
        // The first icon becomes the default image before setSelectedUri runs, so the fragment
        // shows it as selected; with no icons imageUri stays null.
        if (iconUris.isNotEmpty()) {
            watermarkConfig.imageUri = iconUris[0]
        }
        imageFragment.setSelectedUri(watermarkConfig.imageUri)
        imageFragment.setOnImagePicked { uri ->
            onImageConfigChanged(uri)
        }

        // Bind Location Fragment
        val locationFragment = pagerAdapter.getFragment(2) as WatermarkLocationFragment
        locationFragment.setLocation(watermarkConfig.location)
        locationFragment.setOnLocationChanged { location ->
            onLocationConfigChanged(location)
        }
    }

    /**
     * Every text change writes all four values into the shared config and then refreshes the
     * preview.
     */
    private fun onTextConfigChanged(text1: String, text2: String, flag1: Boolean, flag2: Boolean) {
        watermarkConfig.text1 = text1
        watermarkConfig.text2 = text2
        watermarkConfig.flag1 = flag1
        watermarkConfig.flag2 = flag2

        updatePreview()
    }

    private fun onImageConfigChanged(uri: Uri?) {
        // A null uri is stored as it is.
        watermarkConfig.imageUri = uri
        updatePreview()
    }

    private fun onLocationConfigChanged(location: WatermarkLocation) {
        watermarkConfig.location = location
        updatePreview()
    }

    private fun showPreview(imageUri: Uri) {
        // setOriginalSize is called before the image is set, with the same values the save paths
        // pass to generateWatermark.
        binding.i.setOriginalSize(
            imageUriInfo.c(),
            imageUriInfo.a()
        )
        val mimeType = imageUriInfo.mimeType.lowercase()
        // GIFs are shown through a GifDrawable read from the content resolver; other types go
        // through setImageUri.
        if (mimeType.contains("gif")) {
            binding.i.setImageDrawable(
                GifDrawable(
                    contentResolver,
                    imageUri
                )
            )
        } else {
            binding.i.setImageUri(imageUri)
        }
        // The config is pushed right after loading, so the default watermark appears without
        // waiting for a fragment change.
        updatePreview()
    }

    private fun updatePreview() {
        // The same config object is handed over on every call.
        binding.i.setWatermarkConfig(watermarkConfig)
    }

    /**
     * Called only from handleGifResult, on the main thread, after a GIF save that reports success
     * with a non-null outputUri.
     */
    protected abstract fun onWatermarkSaved(uri: Uri)
}
