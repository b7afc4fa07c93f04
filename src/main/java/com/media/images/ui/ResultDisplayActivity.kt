/*
 * Shows the files produced by one or more finished tasks and lets the user view, share or rename
 * them. Callers launch it through the companion starters, which put a list of TaskResult and a
 * mime type into the intent. initViews reads them back, wires the buttons and passes the list to
 * loadResults. loadResults queries media info off the main thread, fills the shared results list
 * and then calls updateUI, which picks a single-item or horizontal-list layout. The open, share
 * and rename actions all read that same list, so they act on nothing until loading has finished.
 */
package com.media.images.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.media.images.ImageLoader
import com.media.images.MenuUtils
import com.media.images.ServiceLocator
import com.media.images.BaseActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.models.TaskResult
import com.media.images.preview.MultiImagesPreviewActivity
import com.lorretec.utils.UiUtil
import com.lorretec.LogUtils as Logger
import com.lorretec.media.query.UriQueryManager
import com.media.images.ShareHelper
import com.lorretec.utils.ToastUtil
import android.widget.Toast
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultDisplayActivity : BaseActivity() {
    companion object {
        /**
         * Wraps the single result in a one-element list so the screen always reads the same
         * "_data" list extra, whichever starter was used.
         */
        fun start(activity: Activity, taskResult: TaskResult, mimeType: String) {
            val results = ArrayList<TaskResult>().also { it.add(taskResult) }
            val intent = Intent(activity, ResultDisplayActivity::class.java)
            intent.putExtra("_data", results)
            intent.putExtra("_mimetype", mimeType)
            activity.startActivity(intent)
        }

        fun startWithResults(activity: Activity, taskResults: ArrayList<TaskResult>, mimeType: String) {
            val intent = Intent(activity, ResultDisplayActivity::class.java)
            intent.putExtra("_data", taskResults)
            intent.putExtra("_mimetype", mimeType)
            activity.startActivity(intent)
        }
    }

    private val layoutContent by lazy { findViewById<LinearLayout>(R.id.layout_content) }
    private val rvImages by lazy { findViewById<RecyclerView>(R.id.rv_images) }
    private val imageView by lazy { findViewById<ShapeableImageView>(R.id.iv_image) }
    private val filenameText by lazy { findViewById<TextView>(R.id.tv_filename) }
    private val renameIcon by lazy { findViewById<ImageView>(R.id.iv_rename) }
    private val openWithButton by lazy { findViewById<MaterialButton>(R.id.bt_open_with) }
    private val shareButton by lazy { findViewById<MaterialButton>(R.id.bt_share) }
    private val pathText by lazy { findViewById<TextView>(R.id.tv_path) }
    /**
     * Request code passed when opening the multi-image preview.
     */
    private val requestCode = 1001
    /**
     * Set from the intent in initViews; "application/pdf" switches the cover loader, the shown
     * output folder and the open action.
     */
    private var mimeType = ""
    /**
     * Holds only tasks whose destination uri resolved to media info; replaced by loadResults and
     * read by every action.
     */
    private val results = ArrayList<ResultItem>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_result_display
    }

    override fun initViews() {
        enableHomeUp()
        setTitle("")
        val taskResults = intent.getParcelableArrayListExtra<TaskResult>("_data") ?: ArrayList()
        mimeType = intent.getStringExtra("_mimetype") ?: "image/*"
        if (taskResults.isEmpty()) {
            // The return keeps listeners and loading from being set up on an activity that is
            // already finishing.
            finish()
            return
        }
        openWithButton.setOnClickListener {
            onOpenWithClicked(it)
        }
        shareButton.setOnClickListener {
            onShareClicked(it)
        }
        renameIcon.setOnClickListener {
            onRenameClicked(it)
        }
        loadResults(taskResults)
    }

    /**
     * Gives the outer edges a full gap and inner edges half, so neighbours end up one full gap
     * apart. With spacing 12: first item left 12 right 6, middle items 6 and 6, last item 6 and
     * 12.
     */
    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            super.getItemOffsets(outRect, itemPosition, parent)
            // The last-item check runs first, so in a one-item adapter that item gets left
            // spacing/2 and right spacing.
            if (parent.adapter!!.itemCount - 1 == itemPosition) {
                outRect.left = spacing / 2
                outRect.right = spacing
                return
            }
            if (itemPosition == 0) {
                outRect.left = spacing
                outRect.right = spacing / 2
                return
            }
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
    }

    /**
     * Passed to the adapter in updateUI; its onItemClick has an empty body, so taps on list items
     * trigger nothing from here.
     */
    class SelectionListener : ResultImagesAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
        }
    }

    private fun onRenameClicked(view: View) {
        if (results.isNotEmpty()) {
            // Only the first result is renamed; the rename icon is visible only in the
            // single-result layout.
            val renameDialog = RenameDialog(this, results[0].uri)
            renameDialog.show(RenameCallback(this))
        }
    }


    /**
     * A failed rename (success false) leaves the screen unchanged. On success, updateUI reads the
     * display name again through the same uri.
     */
    class RenameCallback(
            private val activity: ResultDisplayActivity
    ) : RenameDialog.RenameListener {
        /**
         * A failed rename (success false) leaves the screen unchanged. On success, updateUI reads
         * the display name again through the same uri.
         */
        override fun onRenamed(success: Boolean, newFilename: String) {
            if (!success) {
                return
            }
            activity.updateUI()
        }
    }


    private fun onOpenWithClicked(view: View) {
        openResult()
    }

    private fun onShareClicked(view: View) {
        shareResults()
    }


    /**
     * Rebuilds the screen from results; called after loading and again after a successful rename.
     * Returns early when the list is empty.
     */
    fun updateUI() {
        if (results.isEmpty()) {
            return
        }
        val isPdf = "application/pdf" == mimeType
        val parentDir = if (isPdf) {
            OutputPathHolder.pdfDir()
        } else {
            OutputPathHolder.outputPath()
        }
        pathText.text = parentDir
        val size = results.size
        // One result gets a large preview and the rename icon; two or more get the horizontal
        // list.
        if (size == 1) {
            rvImages.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            renameIcon.visibility = View.VISIBLE
            openWithButton.text = getString(R.string.view)
            val uri = results[0].uri
            if (isPdf) {
                ImageLoader.loadPdfCover(this, imageView, uri)
            } else {
                ImageLoader.load(this, imageView, uri)
            }
            // The display name is queried again rather than taken from results[0].info, so a name
            // changed through the rename dialog is shown.
            lifecycleScope.launch {
                val entity = withContext(Dispatchers.IO) {
                    UriQueryManager.queryMediaInfo(this@ResultDisplayActivity, uri, null, false)
                }
                filenameText.text = entity?.displayName
            }
            return
        }
        rvImages.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        renameIcon.visibility = View.INVISIBLE
        openWithButton.text = getString(R.string.view_all)
        val adapter = ResultImagesAdapter(results)
        adapter.setOnItemClickListener(SelectionListener())
        // 6dp converted to pixels for the spacing between thumbnails.
        val spacing = UiUtil.dpToPx(this, 6f)
        rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvImages.addItemDecoration(SpacingDecoration(spacing))
        rvImages.adapter = adapter
        // For example, three results fill format_n_items with 3.
        filenameText.text = String.format(Locale.getDefault(), getString(R.string.format_n_items), size)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_back_to_home, menu)
        val color = ContextCompat.getColor(this, R.color.toolbar_action_menu_icon)
        // Tints every menu icon with the toolbar action colour after inflating.
        MenuUtils.tintIcons(menu, color)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.app_home) {
            // The home item goes through the service locator's navigator; other items fall through
            // to the base handling.
            ServiceLocator.getInstance().navigator().goHome(this)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Collects the destination uris in list order.
     */
    fun toUriList(list: ArrayList<ResultItem>): ArrayList<Uri> {
        val uris = ArrayList<Uri>()
        for (item in list) {
            val uri = item.uri
            uris.add(uri)
        }
        return uris
    }

    fun loadResults(taskResults: ArrayList<TaskResult>) {
        lifecycleScope.launch {
            // Tasks without a dstUri, or whose media info query returns null, are skipped, so
            // results can be shorter than taskResults. If all are skipped, updateUI returns at
            // once and the views keep their layout defaults.
            val results = withContext(Dispatchers.IO) {
                val list = ArrayList<ResultItem>()
                for (taskResult in taskResults) {
                    val uri = taskResult.dstUri ?: continue
                    val file = UriQueryManager.queryMediaInfo(this@ResultDisplayActivity, uri, null, false)
                            ?: continue
                    list.add(ResultItem(taskResult.srcUri, uri, file))
                }
                return@withContext list
            }

            // Runs on the main thread after withContext returns. Clearing before adding replaces
            // any earlier contents instead of appending.
            this@ResultDisplayActivity.results.clear()
            this@ResultDisplayActivity.results.addAll(results)
            updateUI()
        }
    }


    private fun openResult() {
        // For PDFs only the first result is opened, through the navigator. For images all uris go
        // to the preview screen.
        if ("application/pdf" == mimeType) {
            if (results.size > 0) {
                ServiceLocator.getInstance().navigator().openFile(this@ResultDisplayActivity, results[0].uri)
            } else {
                Logger.log("Can't open pdf: uris size is 0.")
            }
            return
        }
        val uris = toUriList(results)
        MultiImagesPreviewActivity.startForResult(this, requestCode, uris)
    }

    private fun shareResults() {
        val c = results.size
        // With zero results a toast is shown. One result is shared by its single uri. Two or more
        // are shared as a list, with the first item's mime type used for all of them.
        when (c) {
            0 -> {
                ToastUtil.showToast(this, Toast.LENGTH_SHORT, getString(R.string.msg_filename_cannot_be_empty))
            }
            1 -> {
                val mime = results[0].info.mimeType
                val uris = results[0].uri
                ShareHelper(this, mime, uris).share()
            }
            else -> {
                val mime = results[0].info.mimeType
                val uris = toUriList(results)
                ShareHelper(this, mime, null, uris).share()
            }
        }
    }
}
