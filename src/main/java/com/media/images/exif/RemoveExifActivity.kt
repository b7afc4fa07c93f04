/*
 * Shows a grid of images passed in by URI, reads their EXIF metadata in the background and strips
 * it on request. initViews fills the adapter with bare models, then loadExifMetadata swaps in
 * models carrying metadata. clearExif later reads those adapter items, cleans each one on the IO
 * dispatcher and reports progress on the main thread. When it finishes, it opens
 * ResultDisplayActivity with one TaskResult per processed image.
 */
package com.media.images.exif

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.core.ExifCleaner
import com.media.images.models.ExifMetadata
import com.media.images.models.TaskResult
import com.garvelia.common.ProgressDialog
import com.media.images.ui.ResultDisplayActivity
import com.lorretec.LogUtils as Logger
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveExifActivity : BaseActivity() {

    companion object {
        /**
         * The "_data_list" and "_title" keys must match what initViews reads. A null activity
         * starts nothing, and any exception while building or starting the intent is printed and
         * dropped.
         */
        fun start(activity: Activity?, imageUris: ArrayList<Uri>, title: String) {
            try {
                val intent = Intent(activity, RemoveExifActivity::class.java).apply {
                    putParcelableArrayListExtra("_data_list", imageUris)
                    putExtra("_title", title)
                }
                activity?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var imageUris: ArrayList<Uri>? = null
    private var adapter: ExifAdapter? = null

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    val actionButton by lazy { findViewById<MaterialButton>(R.id.bt_action) }

    override fun getLayoutResId(): Int {
        return R.layout.activity_remove_exif_multi
    }

    override fun initViews() {
        imageUris = intent.getParcelableArrayListExtra("_data_list")
        // A null list counts as size 0, so a missing or empty extra closes the screen before any
        // views are set up.
        if (imageUris?.size?:0 <= 0) {
            finish()
            return
        }

        enableHomeUp()
        val title = (intent.getStringExtra("_title") ?: "")
        setTitle(title)

        // These placeholder models, one per URI, stay in the grid until loadExifMetadata replaces
        // them.
        val models = imageUris?.mapTo(ArrayList()) { uri ->
            ExifModel(uri)
        } ?: arrayListOf()

        adapter = ExifAdapter(models, 3, object : ExifAdapter.OnItemClickListener {
            override fun onExifItemClick(model: ExifModel, position: Int) {
                // A model with null metadata ignores the click, and an empty list shows a toast
                // instead of the dialog.
                model.metadata?.let {
                    if (it.isNotEmpty()) {
                        showExifDialog(it)
                    } else {
                        Toast.makeText(this@RemoveExifActivity, "No EXIF data found.", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        })

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter

        // The label count comes from the model list, so five URIs format the string with 5.
        actionButton.text = String.format(Locale.getDefault(), getString(R.string.format_remove_exif_n), models.size)
        actionButton.setOnClickListener {
            clearExif()
        }

        loadExifMetadata()
    }

    /**
     * Builds a fresh model list with a new ExifCleaner off the main thread, then replaces the
     * adapter's items on the main thread.
     */
    fun loadExifMetadata() {
        lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                val exifCleaner = ExifCleaner()
                imageUris?.map {
                    val metadata = exifCleaner.readMetadata(contentResolver, it)
                    ExifModel(it).apply {
                        this.metadata = metadata
                    }
                }
                    ?.toCollection(ArrayList())
                    ?: ArrayList<ExifModel>()
            }
            // Results are dropped if the activity began finishing while the IO work ran.
            if (isFinishing || items.isEmpty()) {
                return@launch
            }
            adapter?.setItems(items)
        }
    }

    private fun showExifDialog(exifList: ArrayList<ExifMetadata>) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_exif_details, null)
        val rvType = dialogView.findViewById<RecyclerView>(R.id.recyclerView)

        rvType.layoutManager = LinearLayoutManager(this)
        val exifDetailsAdapter = ExifDetailsAdapter(exifList)
        rvType.adapter = exifDetailsAdapter

        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * With no adapter nothing happens. Otherwise the progress dialog is shown before the
     * background work starts.
     */
    fun clearExif() {
        val adapter = adapter ?: return

        val progress = ProgressDialog(this, null, getString(R.string.cl_processing))
        progress.show()

        lifecycleScope.launch(Dispatchers.IO) {
            val models = adapter.getItems()
            val exifCleaner = ExifCleaner()

            val resultsForDisplay = arrayListOf<TaskResult>()
            val count = models.size
            for (i in 0 until count) {
                val model = models[i]
                // Items with null metadata produce no TaskResult, so the results list can be
                // shorter than count.
                model.metadata?.let {
                    val uri = exifCleaner.clearMetadata(contentResolver, model.uri, it)
                    Logger.debug("exifCleaner.clearMetadata: $uri")

                    // A null URI from clearMetadata marks a failure: the source URI is recorded
                    // with a label and no dstUri.
                    if (uri == null) {
                        val result = TaskResult(model.uri)
                        result.label = "clearMetadata failed."
                        resultsForDisplay.add(result)
                    } else {
                        val result = TaskResult(model.uri)
                        result.dstUri = uri
                        resultsForDisplay.add(result)
                    }
                }
                withContext(Dispatchers.Main) {
                    if (!isFinishing) {
                        // Integer percentage: with count 3 this gives 33, 66, then 100.
                        progress.updateProgress((i + 1) * 100 / count, "${i + 1}/$count")
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // When finishing, the progress dialog is not dismissed and no results screen
                // opens.
                if (isFinishing) {
                    Logger.info("Remove exif task canceled.")
                    return@withContext
                }
                progress.dismiss()
                ResultDisplayActivity.startWithResults(this@RemoveExifActivity, resultsForDisplay, "image/*")
            }

        }
    }

}
