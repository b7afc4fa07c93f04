/*
 * Shows the outcome of a batch image job. setupContent reads the result list, the original items
 * and the display options from the launching Intent, which the companion start fills. It finishes
 * early when either list is empty; otherwise it fills in the size totals, a pair of proportional
 * before/after bars, a summary message and a grid of up to eight successful results. The detail
 * view opens a preview of every successful output. The replace view asks for confirmation, then
 * deletes the originals paired with successful outputs through DeleteImageManager, whose callback
 * shows a toast. results and originals are paired by index.
 */
package com.media.images.features.resize

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.picker.MediaItem
import com.media.images.Base15ToolbarActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.features.compress.ImageResult
import com.media.images.preview.MultiImagesPreviewActivity
import java.util.Locale
import kotlin.math.min

class PhotosResultActivity : Base15ToolbarActivity(), View.OnClickListener {

    var textFormat: String? = null
        private set
    var isComparable: Boolean = false
        private set
    private var title: String? = null
    /**
     * Holds one ImageResult per processed image. getDeleteUris pairs entry i with originals entry
     * i, so both lists must be in the same order.
     */
    var results: ArrayList<ImageResult>? = null
        private set
    var originals: ArrayList<MediaItem>? = null
        private set

    private lateinit var tvMessage: TextView
    private lateinit var tvPath: TextView
    private lateinit var tvAfterSize: TextView
    private lateinit var tvBeforeSize: TextView
    private lateinit var resultAfterView: View
    private lateinit var resultBeforeView: View
    private lateinit var compareLayout: View
    private lateinit var stateImage: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var detailView: View
    private lateinit var replaceView: View
    private lateinit var deleteImageManager: DeleteImageManager

    override fun getLayoutResId(): Int = R.layout.activity_compress_resize_result

    override fun setupContent() {
        // Starts as an empty string, so an Intent without the save-folder extra still reaches the
        // fallback below; a null from getStringExtra reaches it too.
        var exportFolder: String? = ""
        intent?.let {
            results = it.getParcelableArrayListExtra(EXTRA_DATA_RESULT)
            originals = it.getParcelableArrayListExtra(EXTRA_DATA_ORIGIN)
            isComparable = it.getBooleanExtra("_is_comparable", false)
            title = it.getStringExtra("_title")
            textFormat = it.getStringExtra("_text_format")
            exportFolder = it.getStringExtra("_save_folder")
        }

        // Both lists must be non-empty before anything else runs, because later code dereferences
        // them with !!. Finishing here with an error toast keeps those calls from failing.
        if (originals.isNullOrEmpty() || results.isNullOrEmpty()) {
            Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // --- UI SETUP ---
        setTitle(if (TextUtils.isEmpty(title)) getString(R.string.cl_result) else title)

        // Khởi tạo Manager
        deleteImageManager = DeleteImageManager(this)
        tvMessage = findViewById(R.id.message)
        tvPath = findViewById(R.id.tv_path)
        tvAfterSize = findViewById(R.id.tv_after_size)
        tvBeforeSize = findViewById(R.id.tv_before_size)
        resultAfterView = findViewById(R.id.result_after)
        resultBeforeView = findViewById(R.id.result_before)
        compareLayout = findViewById(R.id.compare_layout)
        stateImage = findViewById(R.id.state)
        recyclerView = findViewById(R.id.recyclerView)
        detailView = findViewById(R.id.tv_detail)
        replaceView = findViewById(R.id.tv_replace)

        // The comparison bars only appear when the caller passed isComparable true, but the size
        // totals are computed either way.
        compareLayout.visibility = if (isComparable) View.VISIBLE else View.GONE

        // A null or empty save folder falls back to OutputPathHolder.outputPath(), with the
        // phone-storage label in front.
        if (TextUtils.isEmpty(exportFolder)) {
            exportFolder = OutputPathHolder.outputPath()
            exportFolder = String.format(
                Locale.getDefault(), "%s/%s",
                getString(R.string.cl_phone_storage), exportFolder
            )
        }

        tvPath.text = String.format(Locale.getDefault(), "%s: %s", getString(R.string.cl_storage_path), exportFolder)

        detailView.setOnClickListener(this)
        replaceView.setOnClickListener(this)
        // count holds the number of failed results and becomes the second format argument below.
        var count = 0
        for (data in results!!) {
            if (data.failed) count++
        }
        var message = ""
        // The caller's textFormat receives the total result count and the failed count, in that
        // order; for 10 results with 2 failures the arguments are 10 and 2. A null format, or a
        // pattern that does not fit these arguments, throws; the exception is caught and the
        // message stays empty.
        try {
            message = String.format(
                Locale.getDefault(),
                textFormat!!,
                results!!.size,
                count
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvMessage.text = message

        // sumAfter adds ImageResult.size over all results, failed ones included, while sumBefore
        // adds the fileSize of every original.
        var sumAfter: Long = 0
        for (data in results!!) {
            sumAfter += data.size
        }

        var sumBefore: Long = 0
        for (origin in originals!!) {
            sumBefore += origin.fileSize
        }

        tvBeforeSize.text = Formatter.formatFileSize(this, sumBefore)
        tvAfterSize.text = Formatter.formatFileSize(this, sumAfter)

        // Sets the green bar's length relative to the full-length accent bar: 2,000,000 bytes
        // before and 500,000 after gives 0.25. An output larger than its input is capped at 1 by
        // min below, and a zero before-total falls back to 1 instead of dividing by zero.
        val compressRatio = if (sumBefore > 0) 1.0f * sumAfter / sumBefore else 1f
        val beforeColor: Int = ContextCompat.getColor(this, R.color.colorAccent)
        val radius = resources.getDimensionPixelSize(R.dimen.radius)
        val afterColor: Int = ContextCompat.getColor(this, R.color.green)

        resultBeforeView.background = createRoundedBackground(beforeColor, radius, 1f)
        resultAfterView.background = createRoundedBackground(afterColor, radius, min(compressRatio, 1f))

        // Setup RecyclerView
        val dataResults: MutableList<ImageResult> = ArrayList()
        val spanCount = 4
        recyclerView.layoutManager = GridLayoutManager(this, spanCount)
        var total = 0
        // Only successful results enter the grid. The total > 7 check stops the loop once eight
        // have been added, so at most two rows of four show; failed entries are skipped without
        // counting.
        for (i in results!!.indices) {
            if (!results!![i].failed) {
                if (total > 7) break
                dataResults.add(results!![i])
                total++
            }
        }

        val adapter = PhotoResultAdapter(dataResults, 4)
        recyclerView.adapter = adapter
    }

    /**
     * Reads the last path segment of a picker URI as a numeric MediaStore id; a segment of 42
     * yields the external images content URI with 42 appended. A missing or non-numeric segment
     * returns null.
     */
    private fun resolveMediaUri(maybePickerUri: Uri): Uri? {
        val rawId = maybePickerUri.lastPathSegment ?: return null
        val mediaId = rawId.toLongOrNull() ?: return null
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId)
    }

    private fun createRoundedBackground(color: Int, radius: Int, factor: Float): Drawable {
        return RoundedRectDrawable(color, radius, factor)
    }

    /**
     * For each successful result with a non-null output URI, takes the original at the same index,
     * not the output itself. Originals with authority "media" and a path containing "/picker/" are
     * rewritten through resolveMediaUri, and those that cannot be resolved are dropped by
     * mapNotNull.
     */
    private fun getDeleteUris(): List<Uri> {
        // Lấy danh sách Uri cần xóa dựa trên state (e=false)
        val list = mutableListOf<Uri>()
        results?.forEachIndexed { index, imageResult ->
            if (!imageResult.failed && imageResult.uri != null) {
                // File sau khi resize nằm ở imageResult.uri
                list.add(originals!![index].uri)
            }
        }
        return list
            .mapNotNull { uri ->
                if (uri.authority == "media" && uri.path?.contains("/picker/") == true) {
                    resolveMediaUri(uri)
                } else {
                    uri
                }
            }
            .toList()
    }

    /**
     * When no URI qualifies, nothing is deleted, so no callback runs and no toast appears.
     */
    private fun deleteImages() {
        val deleteUris = getDeleteUris()
        if (deleteUris.isNotEmpty()) {
            // Gọi Manager xóa
            deleteImageManager.delete(deleteUris) { success, failed ->
                onDeleteResult(deleteUris, success, failed)
            }
        }
    }

    /**
     * If any deletion failed, only the failed count is reported; otherwise the message uses the
     * size of the requested list, not of success.
     */
    private fun onDeleteResult(list: List<Uri?>, success: List<Uri?>, failed: List<Uri?>) {
        val message = if (failed.isNotEmpty()) {
            String.format(
                Locale.getDefault(),
                getString(R.string.format_d_photos_failed_to_delete),
                failed.size
            )
        } else {
            String.format(
                Locale.getDefault(),
                getString(R.string.format_d_photos_deleted),
                list.size
            )
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Collects the output URIs of successful results in result order and opens the preview at the
     * first of them, with request code 1001.
     */
    private fun openPreview() {
        val uris = ArrayList<Uri>()
        for (i in results!!.indices) {
            if (!results!![i].failed) {
                uris.add(results!![i].uri)
            }
        }
        MultiImagesPreviewActivity.start(this, 1001, uris, 0)
    }

    override fun onClick(view: View) {
        // The clicked view is matched against the stored references; any other view is ignored.
        when (view) {
            detailView -> {
                openPreview()
            }
            replaceView -> {
                // On confirmation the replace view hides itself right after deleteImages is
                // called, without waiting for the delete callback, so it cannot be pressed a
                // second time.
                val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.cl_replace)
                    .setMessage(R.string.msg_replace_description)
                    .setPositiveButton(R.string.cl_delete) { _, _ ->
                        // 1. Xóa ảnh
                        deleteImages()
                        // 2. Ẩn nút replace
                        replaceView.visibility = View.GONE
                    }
                    .setNegativeButton(R.string.cl_cancel, null)
                    .show()
                // getButton returns a button only after show(), so tinting the delete button has
                // to follow the show call.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setTextColor(ContextCompat.getColor(this, R.color.textWarning))
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        const val EXTRA_DATA_RESULT = "data_result"
        const val EXTRA_DATA_ORIGIN = "data_origin"

        /**
         * The extra keys written here must match the ones setupContent reads. results and origins
         * must be in the same order, since deletion pairs them by index.
         */
        fun start(activity: Activity,
                  exportFolder: String?,
                  results: ArrayList<ImageResult>?,
                  origins: ArrayList<MediaItem>?,
                  title: String?,
                  textFormat: String?,
                  isComparable: Boolean) {
            val intent = Intent(activity, PhotosResultActivity::class.java)
            intent.putExtra("_title", title)
            intent.putExtra("_text_format", textFormat)
            intent.putExtra("_is_comparable", isComparable)
            intent.putExtra("_save_folder", exportFolder)
            intent.putExtra(EXTRA_DATA_RESULT, results)
            intent.putExtra(EXTRA_DATA_ORIGIN, origins)
            activity.startActivity(intent)
        }
    }
}
