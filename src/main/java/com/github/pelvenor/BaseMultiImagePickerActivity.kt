/*
 * An abstract activity for choosing several images from device storage. onCreate builds the image
 * grid, a strip of selected items and a folder list, then loads folders off the main thread, puts
 * them in a bottom-sheet dialog and shows the first one. showFolder sorts a folder by sortType and
 * refills the grid adapter's list in place. The selected strip supports left swipe to remove and
 * reordering through ItemTouchHelper. Every removal path calls updateConfirmButton, so the confirm
 * controls follow the selection size. onCreate must run before any other member, because the
 * binding and adapters are lateinit and set there.
 */
package com.github.pelvenor

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorretec.Android15Compat
import com.lorretec.AndroidStorage
import com.lorretec.AndroidUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.picker.MediaFolder
import com.lorretec.picker.MediaLoader
import com.lorretec.utils.SPUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseBannerAd
import com.github.pelvenor.adapter.FolderAdapter
import com.github.pelvenor.adapter.MultiImageAdapter
import com.github.pelvenor.adapter.SelectedAdapter
import com.github.pelvenor.databinding.ActivityBaseMultiImagePickerBinding
import com.github.pelvenor.databinding.LayoutMultiImagePickerFolderDialogBinding
import com.github.pelvenor.interf.OnFolderClickListener
import com.github.pelvenor.interf.OnNormalMediaClickListener
import com.github.pelvenor.interf.OnSelectedRemoveListener
import com.github.pelvenor.sort.MediaSortFilter
import com.github.pelvenor.sort.MediaSortType
import com.github.pelvenor.widget.GridSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.PickerClickListener2

/**
 * onCreate and onDestroy are final, so subclasses supply only onSelectionChanged and cannot change
 * the setup order.
 */
abstract class BaseMultiImagePickerActivity : AppCompatActivity() {
    internal lateinit var binding: ActivityBaseMultiImagePickerBinding
    /**
     * Both span counts are fixed in onCreate: 4 columns for the grid and 5 for the selected strip.
     */
    private var spanCount = 0
    private var selectSpanCount = 0
    internal var bottomBarHeight = 0

    internal lateinit var multiImageAdapter: MultiImageAdapter
    private lateinit var folderAdapter: FolderAdapter
    internal lateinit var selectedAdapter: SelectedAdapter

    /**
     * This stays null until loading yields at least one folder, so folder taps before then do
     * nothing through the safe call.
     */
    internal var folderDialog: BottomSheetDialog? = null
    private var showBottomBanner = false
    private var bannerAd: BaseBannerAd? = null
    /**
     * onCreate replaces this with the stored preference, falling back to TIME_DESC rather than
     * DEFAULT.
     */
    internal var sortType: MediaSortType = MediaSortType.DEFAULT

    /**
     * Drags may go in all four directions, but swipes only to the left. Because long-press drag is
     * off, a drag starts only if something calls startDrag on the helper.
     */
    private val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT) {
        override fun isLongPressDragEnabled(): Boolean = false
        override fun isItemViewSwipeEnabled(): Boolean = true

        // RecyclerView calls this each time the dragged holder crosses a neighbour, so a drag from
        // 2 to 4 arrives as swaps 2↔3 then 3↔4, and the item moves one step at a time.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            selectedAdapter?.let {
                Collections.swap(it.items, fromPosition, toPosition)
                it.notifyItemMoved(fromPosition, toPosition)
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // bindingAdapterPosition is -1 when the holder is no longer bound, and the range check
            // skips that case instead of letting removeAt throw.
            val position = viewHolder.bindingAdapterPosition
            if (position >= 0 && position < selectedAdapter.items.size) {
                selectedAdapter.items.removeAt(position)
                selectedAdapter.notifyItemRemoved(position)
                updateConfirmButton()
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Narrow screens stay in portrait
        if (resources.configuration.screenWidthDp < 600) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBaseMultiImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val contentLayout = binding.contentLayout
        Android15Compat.applyWindowInsets(contentLayout, binding.appBar)

        // When the caller passes no limit, the count defaults to 9999.
        val maxSelectCount = intent.getIntExtra("_max_count", 9999)
        showBottomBanner = intent.getBooleanExtra("_bottom_banner", false)

        spanCount = 4
        selectSpanCount = 5

        // The stored int is matched against each enum value; an unknown number falls back to
        // TIME_DESC.
        val sortValue = SPUtils.get(this, "_multi_image_sort", 0) as Int
        sortType = MediaSortType.entries.firstOrNull { it.value == sortValue } ?: MediaSortType.TIME_DESC
        // This is two rows of selected thumbnails plus a fixed bar. For example, 1080px / 5 = 216,
        // and ×2 = 432; at density 2.625, 56dp adds 147 for 579px, or 106dp adds 278 for 710px
        // with the banner.
        bottomBarHeight = (UiUtil.getScreenResolution(this).width * 1f / selectSpanCount).toInt() * 2 + if (showBottomBanner) {
            UiUtil.dpToPx(this, 106f)
        } else {
            UiUtil.dpToPx(this, 56f)
        }
        binding.headerLayout.run {
            layoutParams = layoutParams.apply {
                height = bottomBarHeight
            }
        }
        // bottomLayout must sit in a LinearLayout, or this cast throws ClassCastException.
        binding.bottomLayout.run {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = bottomBarHeight
            }
        }
        binding.loading.visibility = View.VISIBLE

        val spacing = UiUtil.dpToPx(this, 2f)
        val itemDecoration = GridSpacingItemDecoration(spanCount, spacing, spacing, spacing * 28)
        multiImageAdapter = MultiImageAdapter(spanCount, spacing * spanCount, SPUtils.get(this, "_multi_image_filename", false) as Boolean)
        binding.imageList.layoutManager = GridLayoutManager(this, spanCount)
        binding.imageList.addItemDecoration(itemDecoration)
        binding.imageList.adapter = multiImageAdapter
        multiImageAdapter.listener = object : OnNormalMediaClickListener {
            override val activity = this@BaseMultiImagePickerActivity
        }

        folderAdapter = FolderAdapter()
        folderAdapter.listener = object : OnFolderClickListener {
            override fun listener(folder: MediaFolder) {
                folderDialog?.dismiss()
                showFolder(folder)
            }
        }

        // Removal uses indexOf, so MediaStoreItem equality decides the match, and only the first
        // equal entry is removed.
        selectedAdapter = SelectedAdapter(selectSpanCount).apply {
            listener = object : OnSelectedRemoveListener {
                // Nothing changes when the item is no longer in the list.
                override fun removeImage(item: MediaStoreItem) {
                    val index = selectedAdapter.items.indexOf(item)
                    if (index >= 0) {
                        selectedAdapter.items.removeAt(index)
                        selectedAdapter.notifyItemRemoved(index)
                        updateConfirmButton()
                    }
                }
            }
        }
        binding.selectedList.run {
            layoutManager = GridLayoutManager(this@BaseMultiImagePickerActivity, selectSpanCount)
            adapter = selectedAdapter
        }
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.selectedList)
        binding.backIcon.setOnClickListener(PickerClickListener2(this, 0))
        binding.folderTitle.setOnClickListener(PickerClickListener2(this, 1))
        binding.expandIcon.setOnClickListener(PickerClickListener2(this, 2))
        // Before the first layout pass, appBar.height is normally 0, so the icon usually starts in
        // state 1.
        binding.expandIcon.setState(if (binding.appBar.height > bottomBarHeight) 0 else 1, false)
        binding.confirmButton.setOnClickListener(PickerClickListener2(this, 3))
        binding.confirmText.setOnClickListener(PickerClickListener2(this, 4))
        binding.dismissButton.setOnClickListener(PickerClickListener2(this, 5))
        binding.closeButton.setOnClickListener(PickerClickListener2(this, 6))
        updateConfirmButton()

        // banner
        if (showBottomBanner) {
            binding.adContainer.show()
            bannerAd = AdManager.getBannerAd()
            bannerAd?.show(this, binding.adContainer)
        } else {
            binding.adContainer.hide()
        }

        // load data
        lifecycleScope.launch {
            binding.loading.visibility = View.VISIBLE
            val list = withContext(Dispatchers.IO) {
                MediaLoader.Builder(contentResolver).run {
                    externalContentUri = AndroidStorage.EXTERNAL_CONTENT_URI
                    // GIF files are excluded from the query. The given string is passed to
                    // buildFolders as a folder label.
                    blockMimeTypes = arrayOf("image/gif")
                    buildFolders(getString(R.string.garvelia_ml_multi_image_picker_all))
                }
            }
            if (isFinishing) return@launch

            binding.loading.visibility = View.GONE
            // The dialog is built only when data exists. With an empty result the grid stays empty
            // and only a toast appears.
            if (list != null && list.size > 0) {
                @Suppress("UNCHECKED_CAST")
                folderAdapter.folders = list as ArrayList<MediaFolder>
                LayoutMultiImagePickerFolderDialogBinding.inflate(LayoutInflater.from(this@BaseMultiImagePickerActivity)).run {
                    folderList.layoutManager = LinearLayoutManager(this@BaseMultiImagePickerActivity)
                    folderList.adapter = folderAdapter
                    // The adapter gets its folders before it is attached, and this refresh makes
                    // the list show them.
                    folderAdapter.notifyDataSetChanged()
                    folderDialog = BottomSheetDialog(this@BaseMultiImagePickerActivity).apply {
                        setCancelable(true)
                        setContentView(root)
                    }
                }
                showFolder(list[0])
            } else {
                Toast.makeText(this@BaseMultiImagePickerActivity, "Empty data", Toast.LENGTH_SHORT).show()
            }
        }

        // permission banner
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val allowPermission = (!AndroidUtils.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES) || !AndroidUtils.hasPermission(this, Manifest.permission.READ_MEDIA_VIDEO))
            if (AndroidUtils.hasPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) && allowPermission) {
                binding.partialAccessBanner.visibility = View.VISIBLE
            } else {
                binding.partialAccessBanner.visibility = View.GONE
            }
        } else {
            binding.partialAccessBanner.visibility = View.GONE
        }
    }

    /**
     * A null folder is ignored. The adapter's own list object is cleared and refilled rather than
     * replaced, so the adapter keeps the same reference. A later change to sortType takes effect
     * only on the next call.
     */
    fun showFolder(folder: MediaFolder?) {
        if (folder == null) return
        binding.folderTitle.text = folder.name
        val newItems = MediaSortFilter.sort(folder.items, sortType)
        val oldItems = multiImageAdapter.items
        oldItems.clear()
        oldItems.addAll(newItems)
        multiImageAdapter.notifyDataSetChanged()
    }

    /**
     * The banner is destroyed after super.onDestroy. It is null when no banner was requested.
     */
    final override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
    }

    /**
     * With zero items, both confirm views are disabled and show the plain label. With three items
     * the text becomes the label followed by "(3)", formatted in the default locale.
     */
    internal fun updateConfirmButton() {
        val items = selectedAdapter?.items
        val selectCount = (items?.size ?: 0)
        if (selectCount <= 0) {
            binding.confirmText.text = getString(R.string.garvelia_ml_multi_image_picker_confirm)
            binding.confirmText.isEnabled = false
            binding.confirmButton.isEnabled = false
        } else {
            binding.confirmText.text = String.format(Locale.getDefault(), "%s(%d)", getString(R.string.garvelia_ml_multi_image_picker_confirm), selectCount)
            binding.confirmText.isEnabled = true
            binding.confirmButton.isEnabled = true
        }
    }

    /**
     * Called with the current selection when the user confirms it.
     */
    abstract fun onSelectionChanged(selectedList: ArrayList<*>)

    companion object {
        const val INITIAL_VALUE = 0
    }
}
