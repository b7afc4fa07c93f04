/*
 * Lists the GIF images in the device media store in a RecyclerView, limited to one folder when a
 * "directory_path" argument is given. The user cycles through four column layouts, and the chosen
 * layout is saved in preferences. onViewCreated restores the layout, wires the buttons, builds the
 * list with setupRecyclerView and then calls loadGifs, which queries on the IO dispatcher and
 * replaces the adapter's items on the main thread. Selection state lives in both the fragment's
 * selectionMode flag and the adapter's selectedUris, and showIdleState resets the flag and the
 * buttons. Items leave the list only inside the first callback passed to
 * MediaDeleteHelper.requestDelete.
 */
package com.garvelia.gif.feature.main.files

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.lorretec.AndroidUtils
import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.picker.MediaLoader
import com.lorretec.picker.MediaStoreItemDataHandler
import com.lorretec.storage.MediaDeleteHelper
import com.lorretec.utils.SPUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.base.BaseVBFragment
import com.github.daldeno.widget.itemdecoration.GridSpacingItemDecoration
import com.garvelia.R
import com.garvelia.databinding.FragmentGifsBinding
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.permission.PermissionGIF

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GIFsFragment : BaseVBFragment<FragmentGifsBinding>() {
    /**
     * Replaced with a new instance on every setupRecyclerView call, and null before the first one,
     * so the ?. calls made before then do nothing.
     */
    private var adapter: GIFImageAdapter? = null
    /**
     * Decides what an item tap does: while true it toggles that item's selection, otherwise it
     * opens the editor.
     */
    private var selectionMode = false
    private var popupWindow: PopupWindow? = null
    /**
     * An empty value means loadGifs sets no folder filter and queries every GIF.
     */
    private var directoryPath: String = ""
    private var displayType: DisplayType = DisplayType.DEFAULT
    val deleteHelper = MediaDeleteHelper()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGifsBinding {
        return FragmentGifsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created, so a missing argument leaves the folder filter
        // off for the fragment's whole life.
        directoryPath = arguments?.getString("directory_path") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 加载保存的显示类型
        val savedDisplayType = SPUtils.getPreferences(requireContext())
            .getString("gifs_display_type", DisplayType.DEFAULT.name)
        
        // A stored name that matches no constant makes valueOf throw, and the screen falls back to
        // DEFAULT instead of crashing.
        displayType = try {
            DisplayType.valueOf(savedDisplayType ?: DisplayType.DEFAULT.name)
        } catch (e: IllegalArgumentException) {
            DisplayType.DEFAULT
        }

        // 更新显示类型按钮
        updateDisplayTypeButton()

        // 设置显示类型按钮
        binding.displayTypeButton.setOnClickListener { _ ->
            // 循环切换显示类型
            displayType = when (displayType) {
                // The cycle runs LIST → LARGE_GRID → MEDIUM_GRID → SMALL_GRID → LIST. This when
                // has no else branch, so a new DisplayType constant must be added here and in
                // setupRecyclerView.
                DisplayType.LIST -> DisplayType.LARGE_GRID
                DisplayType.LARGE_GRID -> DisplayType.MEDIUM_GRID
                DisplayType.MEDIUM_GRID -> DisplayType.SMALL_GRID
                DisplayType.SMALL_GRID -> DisplayType.LIST
            }
            
            // 保存新的显示类型
            SPUtils.getPreferences(requireContext())
                .edit()
                .putString("gifs_display_type", displayType.name)
                .apply()
            
            updateDisplayTypeButton()
            // The layout manager and adapter are rebuilt because the column count and item size
            // depend on the new display type; the files are loaded into the new adapter.
            setupRecyclerView()
            loadGifs()
        }

        // 设置删除按钮
        binding.titleButton.setOnClickListener { _ ->
            adapter?.let { adapter ->
                val selectedItems = adapter.items.filter { adapter.selectedUris.contains(it.uri) }
                // With nothing selected the button does nothing, and no delete request is made.
                if (selectedItems.isNotEmpty()) {
                    // The list and the selection are cleared only in the first callback. The
                    // second callback is empty, and the third only logs the error, so on failure
                    // the items stay listed and selected.
                    deleteHelper.requestDelete(requireActivity(), selectedItems.map { it.uri }, {
                        adapter.items.removeAll(selectedItems)
                        adapter.selectedUris.clear()
                        adapter.notifyDataSetChanged()
                        showIdleState();
                    }, {}, { e -> LogUtils.warn("GIFsFragment delete failed: $e") })
                }
            }
        }

        // 设置取消按钮
        binding.cancelButton.setOnClickListener { _ ->
            adapter?.let { adapter ->
                adapter.selectedUris.clear()
                // The selection is cleared before showIdleState, because showIdleState resets the
                // flag and buttons but not selectedUris.
                adapter.notifyDataSetChanged()
                showIdleState()
            }
        }

        setupRecyclerView()
        
        // 设置下拉刷新
        binding.swipeRefreshLayout.apply {
            // 设置触发刷新的下拉距离
            setDistanceToTriggerSync(300)
            // 设置刷新监听器
            setOnRefreshListener {
                // A pull runs a full reload, which replaces every item in the adapter.
                loadGifs()
            }
        }

        loadGifs()
    }

    private fun setupRecyclerView() {
        // 计算grid布局的列数
        val spanCount: Int
        // The gap between cells, converted once to pixels and reused for the decoration and for
        // the item size below.
        val gridSpacing = UiUtil.dpToPx(requireContext(), 2f) //网格间距
        val screenWidth = UiUtil.getScreenResolution(requireContext()).width
        
        when (displayType) {
            DisplayType.LIST -> {
                spanCount = 1
            }
            DisplayType.LARGE_GRID -> {
                spanCount = 2
            }
            DisplayType.MEDIUM_GRID -> {
                spanCount = 3
            }
            DisplayType.SMALL_GRID -> {
                spanCount = 4
            }
        }

        // 设置RecyclerView布局
        binding.recyclerView.apply {
            // A list is a grid with one column, so every display type can use the same
            // GridLayoutManager.
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            // Drops the previous display type's spacing, so only this column count's applies.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(GridSpacingItemDecoration(spanCount, gridSpacing,
                gridSpacing, gridSpacing*2, UiUtil.dpToPx(requireContext(), 56f)))

            // Width left after the gaps, split evenly. For example, a 1080 px screen with 6 px
            // spacing and three columns gives (1080 − 18) / 3 = 354 px.
            val itemSize = (screenWidth - (spanCount * gridSpacing)) / spanCount
            // The first callback handles taps. The trailing callback receives the item's view,
            // which anchors that item's popup menu.
            this@GIFsFragment.adapter = GIFImageAdapter(requireContext(), itemSize, displayType,{ item, position ->
                if (selectionMode) {
                    this@GIFsFragment.adapter?.toggleSelection(position)
                } else {
                    // 查看GIF
                    GifEditorActivity.start(requireActivity(), item.uri)
                }
            }){ item, _, view ->
                showItemMenu(view, item)
            }.apply{
                // The adapter reports the selected count, and an empty selection returns the
                // screen to its idle state.
                selectionListener = { count ->
                    selectionMode = count > 0
                    if(selectionMode){
                        binding.displayTypeButton.visibility = View.GONE
                        binding.titleButton.text = getString(R.string.multi_delete)
                        binding.cancelButton.visibility = View.VISIBLE
                    }else{
                        showIdleState()
                    }
                }
            }
            // Inside this apply block, adapter refers to the RecyclerView's own property, so this
            // attaches the fragment's new adapter to the list.
            adapter = this@GIFsFragment.adapter
        }
    }

    /**
     * Leaves selectedUris as it is, so callers that end a selection clear it first.
     */
    private fun showIdleState() {
        selectionMode = false
        adapter?.setSelectionMode(false)
        binding.displayTypeButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.GONE
        binding.titleButton.text = getString(R.string.title_gif)
    }

    fun loadGifs() {
        // Without permission, the spinner stops and the permission message shows, and any items
        // already listed stay as they are.
        if (!AndroidUtils.hasPermissions(requireContext(), PermissionGIF.getPermissions())) {
            binding.swipeRefreshLayout.isRefreshing = false
            showEmptyMessage(false)
            return
        }

        // The coroutine is tied to the fragment's lifecycleScope. Only the media query runs off
        // the main thread, while every view and adapter change after it runs on Main.
        lifecycleScope.launch(Dispatchers.Main) {
            val items = withContext(Dispatchers.IO) {
                // The query is limited to the "image/gif" MIME type and, when directoryPath is
                // set, to that folder.
                val loader = MediaLoader.Builder(requireContext().contentResolver).apply {
                    targetMimeTypes = arrayOf("image/gif")
                    if (directoryPath.isNotEmpty()) {
                        targetFolderPath = directoryPath
                    }
                }.let { MediaLoader(it) }
                
                // A null result becomes an empty list, and only MediaStoreItem entries are kept.
                loader.queryItems(MediaStoreItemDataHandler()).orEmpty().filterIsInstance<MediaStoreItem>()
            }

            // 停止刷新动画
            binding.swipeRefreshLayout.isRefreshing = false

            if (items.isEmpty()) {
                showEmptyMessage(true)
                // GIFs shown before this refresh are gone, so the list empties with them.
                adapter?.apply {
                    this.items.clear()
                    notifyDataSetChanged()
                }
            } else {
                binding.emptyLayout.visibility = View.GONE
                adapter?.apply {
                    this.items.clear()
                    // The whole list is replaced, but selectedUris is left as it is, so a URI
                    // still selected stays selected if it comes back in the new list.
                    this.items.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun showEmptyMessage(hasPermission: Boolean) {
        binding.emptyLayout.visibility = View.VISIBLE
        // Both the no-files case and the no-permission case use this one layout, and the flag only
        // chooses the text.
        binding.emptyText.text = if (hasPermission) {
            getString(R.string.no_gif_file)
        } else {
            getString(R.string.no_external_permission)
        }
    }

    private fun showItemMenu(view: View, item: MediaStoreItem) {
        // 创建一个主题包装器来获取自定义样式
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.PopupMenuStyle)
        val popupMenu = PopupMenu(contextThemeWrapper, view)
        popupMenu.menuInflater.inflate(R.menu.menu_file_item, popupMenu.menu)
        
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Starts selection mode with the menu's item already selected. It sets the flag,
                // the adapter mode, the selection set and the buttons directly.
                R.id.action_select -> {
                    // 切换到选择模式
                    selectionMode = true
                    adapter?.setSelectionMode(true)
                    adapter?.selectedUris?.add(item.uri)
                    adapter?.notifyDataSetChanged()
                    updateSelectionCount(adapter?.selectedUris?.size ?: 0)
                    // 更新按钮状态
                    showSelectionState()
                    true
                }
                R.id.action_delete -> {
                    // 删除当前项
                    deleteHelper.requestDelete(requireActivity(), listOf(item.uri), {
                        // Removes only this item. The selection set and selection mode are left as
                        // they are.
                        adapter?.items?.remove(item)
                        adapter?.notifyDataSetChanged()
                    }, {}, { e -> LogUtils.warn("GIFsFragment delete failed: $e") })
                    true
                }
                else -> false
            }
        }
        
        popupMenu.show()
    }
    
    private fun showSelectionState() {
        // 更新按钮状态
        binding.displayTypeButton.visibility = View.GONE
        binding.titleButton.text = getString(R.string.multi_delete)
        binding.cancelButton.visibility = View.VISIBLE
    }

    private fun updateSelectionCount(count: Int) {
        // Does nothing outside selection mode. With a count of zero, the title goes back to the
        // plain delete text.
        if (selectionMode) {
            binding.titleButton.text = if (count > 0) {
                getString(R.string.selected_count, count)
            } else {
                getString(R.string.multi_delete)
            }
        }
    }

    /**
     * The icon, the accessibility description and the visible text all come from the current
     * displayType, so they change together.
     */
    private fun updateDisplayTypeButton() {
        binding.displayTypeButton.setIconResource(displayType.iconRes)
        binding.displayTypeButton.contentDescription = getString(displayType.titleRes)
        
        // 设置按钮文字说明
        binding.displayTypeButton.text = getString(displayType.titleRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any popup window still showing when the view is destroyed, and drops the
        // reference.
        popupWindow?.dismiss()
        popupWindow = null
    }
}
