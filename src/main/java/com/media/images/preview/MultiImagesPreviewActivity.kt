/*
 * Shows a list of image URIs full screen in a swipeable pager, starting at a chosen page, with
 * share, rename, delete and info actions in top and bottom bars. The companion's start methods
 * pack the list, start position and feature flags into Intent extras, and initViews reads them
 * back, builds the PreviewAdapter and wires the pager and buttons. A delete is first tried
 * directly; if that fails, it goes through a system confirmation whose result arrives in the
 * launcher registered in initViews. Either delete path removes the page, refreshes the counter and
 * finishes once no pages remain. On leaving, a caller that asked for a result gets the adapter's
 * list back under the same "_data_list" key.
 */
package com.media.images.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2

import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.ui.ImageInfoDialog
import com.media.images.ui.RenameDialog

import com.media.images.FileDeleter

import com.media.images.ShareHelper

import java.util.ArrayList

class MultiImagesPreviewActivity : BaseActivity() {

    /**
     * Filled from the "_data_list" extra in initViews, or an empty list when that extra is
     * missing. It is handed to PreviewAdapter, and shareImage and showInfo index it by the pager's
     * current item.
     */
    lateinit var imageUris: ArrayList<Uri>

    private var adapter: PreviewAdapter? = null
    /**
     * Becomes true after a delete and as soon as the rename dialog opens. finishWithResult only
     * sets a result when it is true.
     */
    private var deleted = false
    private var renameEnabled = false
    private var deleteEnabled = false
    /**
     * Only startForResult passes true, which also turns on rename and delete.
     */
    private var requestResult = false

    private val backButton by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.viewpager) }

    private val shareLayout by lazy { findViewById<LinearLayout>(R.id.layout_share) }
    private val renameLayout by lazy { findViewById<LinearLayout>(R.id.layout_rename) }
    private val deleteLayout by lazy { findViewById<LinearLayout>(R.id.layout_delete) }
    private val infoLayout by lazy { findViewById<LinearLayout>(R.id.layout_info) }
    private val topLayout by lazy { findViewById<LinearLayout>(R.id.layout_top) }
    private val bottomLayout by lazy { findViewById<LinearLayout>(R.id.layout_bottom) }

    private val pageIndicator by lazy { findViewById<TextView>(R.id.tv_page_indicate) }

    /**
     * Bound to the main looper, so the delayed finish posted by finishIfEmpty runs on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun getLayoutResId(): Int = R.layout.activity_single_multi_image_preview

    override fun initViews() {

        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        imageUris = intent.getParcelableArrayListExtra<Uri>("_data_list") ?: arrayListOf()
        val position = intent.getIntExtra("_position", 0)
        renameEnabled = intent.getBooleanExtra("_rename", false)
        deleteEnabled = intent.getBooleanExtra("_delete", false)
        requestResult = intent.getBooleanExtra("_request_result", false)
        // An empty list finishes at once, before the launcher, adapter and listeners below are set
        // up.
        if (imageUris.isEmpty()) {
            finish()
            return
        }

        // Registered here because result launchers must be registered before the activity starts.
        // This runs when the system delete confirmation from requestDelete returns, and RESULT_OK
        // repeats the same removal steps as the direct delete path.
        val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                deleted = true
                adapter?.removeAt(currentPosition)
                updatePageIndicatorText(currentPosition)
                Toast.makeText(this, R.string.cl_delete_successfully, Toast.LENGTH_SHORT).show()
                finishIfEmpty()
            } else {
                Toast.makeText(this, R.string.cl_delete_failed, Toast.LENGTH_SHORT).show()
            }
        }

        adapter = PreviewAdapter(imageUris).apply {
            setOnPageClickListener(object : PreviewAdapter.OnPageClickListener {
                override fun onPageClick() {
                    // Tapping a page toggles both bars together, with the bottom bar's visibility
                    // deciding the new state for both.
                    if (bottomLayout.visibility == View.VISIBLE) {
                        bottomLayout.visibility = View.INVISIBLE
                        topLayout.visibility = View.INVISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.VISIBLE
                    }
                }
            })
        }

        // Keeps the "n/total" counter in step with swipes and with programmatic page changes.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageIndicatorText(position)
            }
        })
        viewPager.adapter = adapter

        backButton.setOnClickListener { onBackPressed() }
        shareLayout.setOnClickListener { shareImage() }
        renameLayout.setOnClickListener { showRenameDialog() }
        deleteLayout.setOnClickListener { onDeleteClicked(deleteLauncher) }
        infoLayout.setOnClickListener { showInfo() }
        // Both actions are shown only when startForResult launched the screen; a plain start hides
        // them.
        deleteLayout.visibility = if (deleteEnabled) View.VISIBLE else View.GONE
        renameLayout.visibility = if (renameEnabled) View.VISIBLE else View.GONE
        // Jumps without animation; page 0 is already the pager's default.
        if (position > 0) {
            viewPager.setCurrentItem(position, false)
        }
        // Set once here so the counter is right even when no page-change event fires. For example,
        // position 2 with 5 images shows "3/5".
        updatePageIndicatorText(position)
    }

    private fun updatePageIndicatorText(position: Int) {
        // The total comes from the adapter's live item count, so it shrinks after each removal,
        // e.g. "1/3" becomes "1/2".
        pageIndicator.text = "${position + 1}/${viewPager.adapter!!.itemCount}"
    }

    private fun shareImage() {
        val position = viewPager.currentItem
        // Stops the share if the current item falls outside imageUris.
        if (position < 0 || position >= imageUris.size) {
            return
        }
        val uri = imageUris[position]
        ShareHelper(
            this,
            "image/*",
            uri
        ).share()
    }

    private fun finishIfEmpty() {
        val adapter = this.adapter ?: return
        if (adapter.itemCount == 0) {
            // The finish runs 100 ms later rather than at once, and when the caller requested a
            // result it returns an empty list.
            handler.postDelayed({ finishWithoutData() }, 100L)
        }
    }

    private fun showRenameDialog() {
        val uri = currentUri ?: return
        // Marked before the dialog's outcome is known, so a result is returned even if the rename
        // is cancelled.
        deleted = true
        RenameDialog(this, uri).show(object : RenameDialog.RenameListener {
            override fun onRenamed(success: Boolean, newFilename: String) {
                if (success) {
                    // A successful rename rebinds every page so the current one reloads.
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun onDeleteClicked(deleteLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        val uri = currentUri ?: return
        // A direct delete that succeeds is handled here. Otherwise requestDelete is used, and its
        // outcome comes back through the launcher callback in initViews.
        if (FileDeleter.delete(contentResolver, uri)) {
            deleted = true
            adapter?.removeAt(currentPosition)
            updatePageIndicatorText(currentPosition)
            Toast.makeText(this, R.string.cl_delete_successfully, Toast.LENGTH_SHORT).show()
            finishIfEmpty()
            return
        }
        FileDeleter.requestDelete(deleteLauncher, contentResolver, uri)
    }

    private fun showInfo() {
        // Reads from imageUris at the current pager index, not from the adapter.
        val uri = imageUris[viewPager.currentItem]
        ImageInfoDialog(this, uri).show()
    }

    private val currentPosition: Int
        get() = viewPager.currentItem

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finishWithResult()
    }

    private fun finishWithResult() {
        if (!requestResult) {
            finish()
            return
        }
        // With nothing deleted or renamed, no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (deleted) {
            val result = adapter?.getUris() ?: arrayListOf()
            val intent = Intent().apply {
                putParcelableArrayListExtra("_data_list", result)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Called once the adapter is empty, and reports RESULT_OK with an empty list when a result was
     * requested.
     */
    private fun finishWithoutData() {
        if (!requestResult) {
            finish()
            return
        }
        val intent = Intent().apply {
            putParcelableArrayListExtra("_data_list", arrayListOf())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private val currentUri: Uri?
        get() = adapter?.getUri(currentPosition)

    companion object {
        // Opens a view-only preview; requestCode is passed on but only used when requestResult is
        // true.
        fun start(activity: Activity, requestCode: Int, images: ArrayList<Uri>, position: Int = 0) {
            startInternal(activity, requestCode, images, position, false, false, false)
        }

        fun startForResult(
            activity: Activity,
            requestCode: Int,
            images: ArrayList<Uri>,
            position: Int = 0
        ) {
            // Enables rename, delete and the result path together.
            startInternal(activity, requestCode, images, position, true, true, true)
        }

        private fun startInternal(
            activity: Activity,
            requestCode: Int,
            images: ArrayList<Uri>,
            position: Int = 0,
            enableRename: Boolean,
            enableDelete: Boolean,
            requestResult: Boolean,
        ) {
            val intent = Intent(activity, MultiImagesPreviewActivity::class.java).apply {
                putParcelableArrayListExtra("_data_list", images)
                putExtra("_position", position)
                putExtra("_rename", enableRename)
                putExtra("_delete", enableDelete)
                putExtra("_request_result", requestResult)
            }
            if (requestResult) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
