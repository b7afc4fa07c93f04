/*
 * Lets the user choose an output image format and a quality value for a batch of picked media
 * items, then converts and saves each one and opens a result screen. The `start` helper passes the
 * items in an intent extra, and `setupContent` reads that list back and builds the format options.
 * The options default to HEIF on SDK 28 and up and to WebP below that. `targetMimeType` and
 * `imageItems` are shared between the selection callback and `startConversion`. Conversion runs
 * off the main thread, posts progress back to the dialog per item, then clears temp files and
 * hands the ordered results to `PhotosResultActivity`.
 */
package com.media.images.features.format

import android.app.Activity
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.AndroidUtils
import com.lorretec.picker.MediaItem
import com.media.images.Base15ToolbarActivity
import com.media.images.R
import com.media.images.features.compress.ImageResult
import com.media.images.features.resize.PhotosResultActivity
import com.media.images.ui.LoadingDialog3
import com.media.images.widget.BottomButtonView
import com.media.images.widget.NumberSliderView
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorretec.AndroidStorage
import com.lorretec.utils.ToastUtil
import com.media.images.OutputPathHolder

class ImageFormatCompressActivity : Base15ToolbarActivity() {
    companion object {
        /**
         * Returns false for an empty list or when launching throws; `run { true }` turns the
         * `Unit` from `startActivity` into a success flag.
         */
        fun start(activity: Activity, imageItems: java.util.ArrayList<MediaItem>): Boolean {
            if (imageItems.size <= 0) return false
            return try {
                val intent = Intent(activity, ImageFormatCompressActivity::class.java).apply {
                    // This key must match the one read back in `setupContent`.
                    putParcelableArrayListExtra("_array_uri", imageItems)
                }
                activity.startActivity(intent).run { true }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FormatAdapter
    private lateinit var numberSliderView: NumberSliderView

    /**
     * The views are looked up on first access, so they must not be touched before the layout is
     * set.
     */
    private val bottomButtonLazy = lazy {
        findViewById<BottomButtonView>(R.id.bottom_action)
    }
    private val bottomButton: BottomButtonView by bottomButtonLazy
    private val descTextLazy = lazy {
        findViewById<TextView>(R.id.desc)
    }
    private val descTextView: TextView by descTextLazy

    private lateinit var imageItems: java.util.ArrayList<MediaItem>
    /**
     * Stays empty until `setupContent` picks a default; `startConversion` refuses to run while it
     * is empty.
     */
    private var targetMimeType: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_image_format_compress
    }

    override fun setupContent() {
        intent?.let {
            // A missing extra falls back to an empty list, which makes the check below close the
            // screen.
            imageItems = it.getParcelableArrayListExtra("_array_uri") ?: ArrayList()
        }
        if (imageItems.size == 0) {
            finish()
            return
        }
        val desc = String.format(Locale.getDefault(),getString(R.string.format_d_photos_s_total), imageItems.size, Formatter.formatFileSize(this,getTotalSize()))
        descTextView.text = desc
        recyclerView = findViewById(R.id.recyclerView)
        numberSliderView = findViewById(R.id.number_slider)
        // The boolean passed as the fourth option argument is true for HEIF on SDK 28+ and for
        // WebP otherwise, so exactly one of those two is flagged.
        val hasHeif = AndroidUtils.getSdkInt() >= 28
        val imageFormats = listOf(
            FormatOption(ImageFormatType.HEIF, "HEIF", getString(R.string.desc_image_format_heif), hasHeif),
            FormatOption(ImageFormatType.WEBP, "WebP", getString(R.string.desc_image_format_webp), !hasHeif),
            FormatOption(ImageFormatType.JPG, "JPG", getString(R.string.desc_image_format_jpg))
        )
        adapter = FormatAdapter(imageFormats, ::onFormatSelected)
        // This must agree with the flagged option, because `onFormatSelected` only runs when the
        // user picks a row.
        targetMimeType = if (hasHeif) ImageFormatType.HEIF.mimeType else ImageFormatType.WEBP.mimeType
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        bottomButton.setOnButtonClickListener(::onConvertClick)
    }

    /**
     * Sums the reported sizes of all items; an empty list gives 0.
     */
    private fun getTotalSize(): Long {
        var s = 0L
        imageItems.forEach {
            s += it.fileSize
        }
        return s
    }

    private fun onFormatSelected(selected: FormatOption) {
        targetMimeType = selected.type.mimeType
    }

    private fun onConvertClick(v: View?) {
        startConversion()
    }

    fun startConversion() {
        // The slider value is passed to the converter as quality; any value above 100 is rejected
        // with a generic error toast.
        val size = numberSliderView.value
        if (size > 100 || targetMimeType.isEmpty()) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, getString(R.string.cl_msg_unknown_error))
            return
        }
        val loadingDialog = LoadingDialog3(this).apply {
            setCancelable(false)
            show()
        }
        val total: Int = imageItems.size
        val targetDir = OutputPathHolder.outputPath()
        // Work runs on the default dispatcher inside `lifecycleScope`, so it is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            val processUri = ArrayList<ImageResult>()
            imageItems.forEachIndexed { index, mediaItem ->
                // Already in the target format at full quality: keep the original
                if (size == 100 && mediaItem.mimeType.equals(targetMimeType, true)) {
                    // The result carries only the original size, so no file is written for this
                    // item.
                    processUri.add(ImageResult(mediaItem.fileSize))
                } else {
                    val targetFile = ImageConverterManager.convert(this@ImageFormatCompressActivity, mediaItem.uri, targetMimeType, size, false)
                    when {
                        // A null, missing or zero-length output file counts as a failure, and the
                        // entry then holds a message instead of a URI.
                        targetFile?.exists() != true || targetFile.length() <= 0L ->
                            processUri.add(ImageResult("ImageConverterManager.convert failed: inputUri= ${mediaItem.uri}, targetMimetype: $targetMimeType"))
                        else -> {
                            val targetUri = AndroidStorage.saveFile(this@ImageFormatCompressActivity.contentResolver, targetFile, targetDir, "")
                            if (targetUri == null) processUri.add(ImageResult("AndroidStorage.copyImageTo failed: exists= ${targetFile.exists()}, size: ${targetFile.length()}"))
                            else processUri.add(ImageResult(targetUri, targetFile.length(), 0, 0))
                            // The temp file is deleted whether or not saving succeeded.
                            targetFile.delete()
                        }
                    }
                }
                // Example: with 4 items, index 0 gives 25 and index 3 gives 100.
                val progress = ((1f + index) / total * 100).toInt()
                withContext(Dispatchers.Main) {
                    loadingDialog.updateProgress(progress)
                }
            }
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                // Temp files are cleared only after every item has been processed.
                ImageConverterManager.clearTempFiles(this@ImageFormatCompressActivity)
                // `processUri` holds one entry per item, in the same order as `imageItems`, so
                // results line up with the originals.
                PhotosResultActivity.start(this@ImageFormatCompressActivity, targetDir, processUri,
                    imageItems, getString(R.string.compress_result), getString(R.string.compress_message), true)
            }
        }
    }
}
