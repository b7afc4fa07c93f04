/*
 * Runs the image conversion described by a ConvertConfig from the launching intent, shows its
 * progress, then presents the output files. initViews reads the config, shows an indeterminate
 * progress screen, wires the buttons and calls startConvert. startConvert runs ConvertImpl.convert
 * in lifecycleScope and forwards its callbacks to publishProgress, which updates the bar on the UI
 * thread. When convert returns, the result is stored in convertResult and updateContent shows
 * either one preview or a horizontal list, depending on how many uris came back. The button
 * handlers read convertResult, so they do nothing until conversion has finished, and a successful
 * rename calls updateContent again.
 */
package com.media.images.imgconvert

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import android.widget.Toast
import com.media.images.BaseActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.imgconvert.model.ConvertConfig
import com.media.images.preview.MultiImagesPreviewActivity
import com.media.images.ui.RenameDialog
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.lorretec.LogUtils as Logger
import com.media.images.ShareHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.min

/**
 * Opened through start(), which stores the config under the "_data" key that initViews reads back.
 */
class ConvertResultActivity : BaseActivity() {

    val contentLayout: LinearLayout by lazy { findViewById(R.id.layout_content) }
    val imagesList: RecyclerView by lazy { findViewById(R.id.rv_images) }
    val previewImage: ShapeableImageView by lazy { findViewById(R.id.iv_image) }
    private val filenameView: TextView by lazy { findViewById(R.id.tv_filename) }
    val renameButton: ImageView by lazy { findViewById(R.id.iv_rename) }
    val openWithButton: MaterialButton by lazy { findViewById(R.id.bt_open_with) }
    private val shareButton: MaterialButton by lazy { findViewById(R.id.bt_share) }

    val progressLayout: FrameLayout by lazy { findViewById(R.id.layout_progress) }
    val progressBar: CircularProgressBar by lazy { findViewById(R.id.progressBar) }
    val progressTextLayout: View by lazy { findViewById(R.id.layout_progress_text) }
    val progressText: TextView by lazy { findViewById(R.id.tv_progress) }

    val pathView: TextView by lazy { findViewById(R.id.tv_path) }

    /**
     * Null until initViews reads the intent; if it is missing the activity finishes before
     * startConvert, so the config!! there is only reached once this is set.
     */
    private var config: ConvertConfig? = null
    /**
     * Null while conversion runs; every handler that reads it returns early until then.
     */
    private var convertResult: ConvertResult? = null

    override fun getLayoutResId() = R.layout.activity_result_image_convert

    override fun initViews() {
        enableHomeUp()
        title = ""

        config = intent.getParcelableExtra<ConvertConfig>("_data")
        if (config == null) {
            finish()
            return
        }

        // During conversion only the progress layout shows; the count text stays hidden and the
        // bar indeterminate until the first publishProgress call.
        progressLayout.visibility = View.VISIBLE
        progressTextLayout.visibility = View.INVISIBLE
        contentLayout.visibility = View.INVISIBLE
        progressBar.indeterminateMode = true

        openWithButton.setOnClickListener {
            val result = convertResult ?: return@setOnClickListener
            val uris = result.uris ?: return@setOnClickListener
            // For PDF output only the first uri is opened, while image output passes every uri to
            // the preview screen with request code 1001.
            if (isPdfOutput()) {
                if (uris.size > 0)
                    ServiceLocator.getInstance().navigator().openFile(this, uris[0])
                else
                    Logger.error("Can't open pdf: uris size is 0.")
            } else {
                MultiImagesPreviewActivity.start(this, 1001, uris)
            }
        }

        renameButton.setOnClickListener {
            val result = convertResult ?: return@setOnClickListener
            val uris = result.uris
            // Rename only ever targets the first uri and is skipped when there is none.
            if (uris == null || uris.isEmpty()) return@setOnClickListener

            val uri = uris[0]
            // RenameListener refreshes this screen once the dialog reports a completed rename.
            RenameDialog(this, uri).show(RenameListener(this))
        }

        shareButton.setOnClickListener {
            openWith()
        }

        startConvert()
    }

    private fun startConvert() {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val impl = ConvertImpl()
                val result = impl.convert(
                    this@ConvertResultActivity,
                    config!!,
                    object : ProgressListener {
                        // publishProgress posts its work with runOnUiThread, so this callback may
                        // be invoked from any thread.
                        override fun onProgress(index: Int, size: Int) {
                            Logger.debug("convert onProgressUpdate: index= $index, size= $size")
                            publishProgress(index, size)
                        }
                    })

                convertResult = result
                updateContent()
            } catch (e: Exception) {
                // Rethrown so that cancellation ends the coroutine instead of showing the failure
                // dialog.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Not cancelable, so Exit, which finishes the activity, is the only way to close
                // it.
                AlertDialog.Builder(this@ConvertResultActivity)
                    .setTitle("Convert failed")
                    .setMessage(e.message ?: e.toString())
                    .setCancelable(false)
                    .setPositiveButton("Exit") { _, _ ->
                        finish()
                    }
                    .show()
            }
        }
    }

    /**
     * Called after conversion and again after a rename; rename is only offered in the
     * single-result branch, which returns before the list setup below.
     */
    fun updateContent() {
        val result = convertResult ?: return

        val uris = result.uris

        // Failed to convert.
        if (uris.isEmpty()) {
            AlertDialog.Builder(this@ConvertResultActivity)
                .setTitle("Convert failed")
                .setMessage(convertResult!!.message)
                .setCancelable(false)
                .setNegativeButton("Feedback") { _, _ ->
                    // ignore
                }
                .setPositiveButton("Exit") { _, _ ->
                    finish()
                }
                .show()
            return
        }

        progressLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE

        val isPdf = isPdfOutput()
        // The location shown depends on the output kind: the PDF directory or the general output
        // path.
        val path = if (isPdf) {
            OutputPathHolder.pdfDir()
        } else {
            OutputPathHolder.outputPath()
        }
        pathView.text = path

        if (uris.size == 1) {
            // has only one
            imagesList.visibility = View.GONE
            previewImage.visibility = View.VISIBLE
            renameButton.visibility = View.VISIBLE

            openWithButton.text = getString(R.string.view)
            val u = uris[0]
            if (isPdf) {
                ImageLoader.loadPdfCover(this, previewImage, u)
            } else {
                ImageLoader.load(this, previewImage, u)
            }

            // The media query runs on the IO dispatcher and the file name is set back on the main
            // thread; a null info leaves the name empty.
            lifecycleScope.launch {
                val info = withContext(Dispatchers.IO) {
                    UriQueryManager.queryMediaInfo(this@ConvertResultActivity, u, null, false)
                }

                filenameView.text = info?.displayName
            }

            return
        }

        imagesList.visibility = View.VISIBLE
        previewImage.visibility = View.GONE
        renameButton.visibility = View.INVISIBLE

        openWithButton.text = getString(R.string.view_all)

        // The selection listener is a no-op, so tapping an item changes nothing here.
        val adapter = ImageListAdapter(convertResult!!.uris)
        adapter.setOnItemSelectListener(ItemSelectListener())

        // 6 dp converted to pixels for the current display density.
        val space = UiUtil.dpToPx(this@ConvertResultActivity, 6f)
        val lm = LinearLayoutManager(this@ConvertResultActivity, RecyclerView.HORIZONTAL, false)
        imagesList.apply {
            layoutManager = lm
            addItemDecoration(SpacingDecoration(space))
            this.adapter = adapter
        }

        // show the number of items
        filenameView.text =
            String.format(Locale.getDefault(), getString(R.string.format_n_items), convertResult!!.uris.size)
    }

    /**
     * Gives the outer edges of the row a full spacing and each inner edge half, so two neighbours
     * together are one spacing apart. With spacing 12 the first item gets 12 left and 6 right,
     * middle items 6 and 6, and the last 6 and 12; an odd spacing such as 13 gives inner gaps of 6
     * + 6 = 12 through integer division.
     */
    internal class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
            super.getItemOffsets(outRect, position, parent)
            val size = parent.adapter!!.itemCount
            // The last-item case is tested first, so a one-item list (position 0, size 1) gets
            // half on the left and full on the right.
            if (size - 1 == position) {
                // last one
                outRect.left = spacing / 2
                outRect.right = spacing
            } else if (position == 0) {
                outRect.left = spacing
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Tint toolbar icon directly
        menuInflater.inflate(R.menu.menu_back_to_home, menu)
        val tint = ContextCompat.getColor(this, R.color.toolbar_action_menu_icon)
        // Applies the toolbar icon colour to every inflated item.
        MenuUtils.tintIcons(menu, tint)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.app_home -> {
                // back to home
                ServiceLocator.getInstance().navigator().goHome(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null config or format compares as an empty string and so counts as not PDF.
     */
    fun isPdfOutput() = "PDF" == config?.outputFormat?.name.orEmpty()

    fun openWith() {
        val result = convertResult ?: return
        val size = result.uris?.size ?: 0
        if (size == 0) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, getString(R.string.msg_filename_cannot_be_empty))
            return
        }
        if (size == 1) {
            val u = result.uris[0]
            val info = UriQueryManager.queryMediaInfo(this, u, null, false)
            val mimeType = info?.mimeType ?: "*/*"
            ShareHelper(this@ConvertResultActivity, mimeType, u).share()
            return
        }

        val u0 = result.uris[0]
        val info = UriQueryManager.queryMediaInfo(this, u0, null, false)
        val mimeType = info?.mimeType ?: "*/*"
        ShareHelper(this@ConvertResultActivity, mimeType, null, result.uris).share()
    }

    /**
     * index is zero-based; calls with a negative value or an index past count are dropped. For
     * index 2 and count 4 the bar reads 75 and the text "3/4".
     */
    fun publishProgress(index: Int, count: Int) {
        if (index < 0) return
        if (count < 0) return
        if (index > count) return
        runOnUiThread {
            // min caps the result at 100: index equal to count gives 125, and count 0 with index 0
            // divides by zero to Infinity, and both are capped.
            val progress = min(100F * (index + 1) / count, 100F)
            // With count 0 there is no meaningful "n/m" text, so it is hidden while the bar still
            // shows 100.
            if (count > 0) {
                progressTextLayout.visibility = View.VISIBLE
                progressText.text =
                    String.format(Locale.getDefault(), "%d/%d", (index + 1), count)
            } else {
                progressTextLayout.visibility = View.GONE
            }

            progressBar.apply {
                // The first report switches the bar from the indeterminate spinner to a
                // determinate value.
                indeterminateMode = false
                this.progress = progress
            }
        }
    }

    /**
     * A no-op selection listener, required by the adapter.
     */
    class ItemSelectListener : ImageListAdapter.OnItemSelectListener {

        override fun onItemSelected(position: Int) {
            // ignore
        }
    }

    class RenameListener(private val activity: ConvertResultActivity) :
        RenameDialog.RenameListener {
        /**
         * Rebuilds the content only when the dialog reports done; a cancelled rename changes
         * nothing.
         */
        override fun onRenamed(done: Boolean, newFilename: String) {
            if (done) {
                activity.updateContent()
            }
        }

    }

    companion object {
        /**
         * Puts the config under "_data", the same key initViews reads back.
         */
        fun start(activity: Activity, convertConfig: ConvertConfig) {
            val intent = Intent(activity, ConvertResultActivity::class.java).apply {
                putExtra("_data", convertConfig)
            }
            activity.startActivity(intent)
        }
    }
}
