/*
 * Shows a three-column grid of media items from MediaLoaderProvider and lets the user narrow it to
 * one folder through a dropdown popup. initViews wires the views and adapter, then starts
 * loadMediaItems, which groups the loaded items with buildFolders into the shared folders list and
 * shows the first entry. Both the first load and a popup choice go through setFolderTitle and
 * showMediaItems, which switch between the grid and the empty view. Tapping an item hands its uri
 * to MotionImageSplitActivity.
 */
package com.media.images.imagepicker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.features.motion.MotionImageSplitActivity
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.media.motion.FolderItem as MediaFolder
import com.lorretec.utils.UiUtil
import com.media.images.imagepicker.loader.MediaLoaderProvider
import kotlinx.coroutines.launch

class MotionPickerActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_motion_photo_picker
    }

    /**
     * Folder entries shown in the popup. Once loading finishes, index 0 is the all-items entry,
     * and each load refills the list instead of appending to it.
     */
    private val folders = mutableListOf<MediaFolder>()
    private var mediaItems: List<BaseMediaItem> = emptyList()

    private lateinit var mediaItemAdapter: MediaItemAdapter
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: TextView
    private lateinit var folderSelectView: View
    private lateinit var ivBack: ImageView
    private lateinit var tvFolder: TextView

    override fun initViews() {
        folderSelectView = findViewById(R.id.folder_select)
        tvFolder = findViewById(R.id.tv_folder)
        recyclerView = findViewById(R.id.recyclerView)
        loadingView = findViewById(R.id.loading_view)
        emptyView = findViewById(R.id.empty_view)

        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.iv_help).setOnClickListener {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle("").setMessage("")
                .setPositiveButton(R.string.cl_ok,null)
                .show()
        }
        // The width the decoration reports for three columns with 4dp gaps is passed to the
        // adapter, so cell size matches the spaced grid.
        val spacingPx = UiUtil.dpToPx(this, 4f)
        val itemDecoration = GridSpacingDecoration(3, spacingPx, false)
        val itemWidth = itemDecoration.itemWidth(context = this)

        // This span count of 3 must match the one given to the decoration and to the adapter.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.addItemDecoration(itemDecoration)

        // Initialize MediaItemAdapter with span count and itemWidth
        mediaItemAdapter = MediaItemAdapter(3, itemWidth) { item ->
            onItemClicked(item)
        }

        recyclerView.adapter = mediaItemAdapter

        // Set click listener for folder selection
        folderSelectView.setOnClickListener {
            onFolderSelectClicked(it)
        }
        // Loading starts last because its result writes to the adapter and views assigned above.
        loadMediaItems()
    }

    // Function to group media items into folders
    fun buildFolders(items: List<BaseMediaItem>): List<MediaFolder> {
        // Items with the same relativePath form one folder, and groupBy keeps first-seen order, so
        // folders follow the order of their first loaded item.
        val grouped = items.groupBy { it.relativePath }

        val folderList = mutableListOf<MediaFolder>()

        // The first entry holds every item, with a null path and the first item's uri as cover. It
        // is added even when items is empty, so folders[0] always exists.
        folderList.add(MediaFolder("全部", null, items, null, items.firstOrNull()?.uri))

        for ((folderPath,folderItems) in grouped) {
            // Example: "DCIM/Camera/" splits into DCIM, Camera and an empty piece. Blanks are
            // dropped and Camera becomes the name. A path with no non-blank segment gets the fixed
            // fallback label.
            val folderName = folderPath.split('/').filter { it.isNotBlank() }.lastOrNull() ?: "未知"
            folderList.add(
                MediaFolder(
                    folderName,
                    folderPath,
                    folderItems,
                    null,
                    folderItems.firstOrNull()?.uri
                )
            )
        }
        return folderList
    }
    // Load media items from the MediaLoaderProvider
    private fun loadMediaItems() {
        setLoading(true)
        // lifecycleScope cancels this work if the activity is destroyed before the load returns.
        lifecycleScope.launch {
            val items = MediaLoaderProvider.get().load(this@MotionPickerActivity)
            this@MotionPickerActivity.mediaItems = items
            // Clearing first keeps repeated loads from stacking duplicate folders.
            folders.clear()
            folders.addAll(this@MotionPickerActivity.buildFolders(items))
            setFolderTitle(folders[0])
            showMediaItems(folders[0].mediaItems)
            // This only hides the spinner. showMediaItems above has already restored either the
            // grid or the empty view, which setLoading(true) hid.
            setLoading(false)
        }
    }

    // Function to handle folder selection click
    private fun onFolderSelectClicked(view: View) {
        showFolderPopup(folderSelectView)
    }

    // Function to show the folder popup
    private fun showFolderPopup(anchor: View) {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_image_picker_folder, null)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recycler_view)
        // The last argument makes the popup focusable, so it takes input while open.
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // The adapter shares the activity's folders list. Each pick updates the main grid and
        // closes this popup.
        val adapter = FolderListAdapter(folders) { folder ->
            onFolderSelected(popupWindow, folder)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        popupWindow.isOutsideTouchable = true
        // A background drawable together with isOutsideTouchable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAsDropDown(anchor)
    }

    // Function to handle selection of a folder in the popup
    private fun onFolderSelected(popupWindow: PopupWindow, folder: MediaFolder) {
        setFolderTitle(folder)
        showMediaItems(folder.mediaItems)
        popupWindow.dismiss()
    }

    // Function to handle item click
    private fun onItemClicked(item: BaseMediaItem) {
        // Only the item's uri is passed to the split screen.
        MotionImageSplitActivity.start(this, item.uri)
    }

    // Function to set loading state
    private fun setLoading(loading: Boolean) {
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        // Only the loading case hides the grid and empty view. Turning loading off leaves them for
        // showMediaItems to set.
        if (loading) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.GONE
        }
    }

    // Function to set folder title
    private fun setFolderTitle(folder: MediaFolder) {
        tvFolder.text = folder.name
    }

    // Function to display media items
    private fun showMediaItems(items: List<BaseMediaItem>) {
        // For an empty folder, setItems is skipped, so the adapter keeps its previous items behind
        // the hidden grid.
        if (items.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            mediaItemAdapter.setItems(items)
        }
    }
}
