/*
 * Loads the device's motion photos, groups them into folders and shows the chosen folder in a
 * three-column grid with a keyword filter, a sort control and either a selected-items banner with
 * panel or a count button. onCreate reads the options from the intent and finishes at once when
 * they are absent. It then builds the widgets and calls updateMedias, whose coroutine feeds
 * onFoldersLoaded, which opens one folder through selectFolder. The selection lives in
 * contentAdapter.selectedItems, and each change is copied into viewModel. viewModel also keeps the
 * sort type, edit mode, search query and folder position, so a recreated activity restores them.
 * Subclasses receive results through the three abstract methods.
 */
package com.github.lorlezo

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.media.motion.FolderItem
import com.lorretec.picker.motion.MotionPhotoQueryImpl
import com.lorretec.utils.ToastUtil
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseBannerAd
import com.github.lorlezo.adapter.MotionContentAdapter
import com.github.lorlezo.databinding.DefaultActivityImageSelectorBinding
import com.github.lorlezo.databinding.LayoutSelectedBannerMotionBinding
import com.github.lorlezo.sort.SortCategory
import com.github.lorlezo.sort.SortHelper
import com.github.lorlezo.sort.SortType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 动态照片选择 Activity 基类
 * 封装通用 UI 交互逻辑(标题栏, 底部按钮, 文件夹切换)。
 * 媒体加载通过 [MotionPhotoQueryImpl] 实现。
 */
abstract class BaseMotionSelectActivity : AppCompatActivity() {

    /**
     * Runs on the main dispatcher, so the load coroutine can update views directly; onDestroy
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Holds the latest folder load, so that updateMedias can cancel a running load before it
     * starts another.
     */
    private var loadJob: Job? = null
    /**
     * Outlives recreation and holds the sort type, edit mode, search query, selection and folder
     * position that onCreate, onFoldersLoaded and onPause read and write.
     */
    internal val viewModel: MotionSelectViewModel by viewModels()

    internal lateinit var options: ImageSelector.Options
    internal lateinit var binding: DefaultActivityImageSelectorBinding

    internal lateinit var style: SelectStyle

    /**
     * isProUser picks one of these two limits; an effective limit of 1 or less switches the screen
     * to single-select.
     */
    internal var maxProSelectCount: Int = 1
    internal var maxFreeSelectCount: Int = 1

    // Contents
    internal var contentAdapter: MotionContentAdapter? = null
    internal var folderAdapter: MotionFolderAdapter? = null

    private lateinit var pickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Replaced from viewModel in onCreate and changed by SortSelectListener; selectFolder sorts
     * each folder it opens by this value.
     */
    internal var sortType = SortType.DATE_DESC

    internal val sortCategories = arrayOf(SortCategory.DATE, SortCategory.NAME, SortCategory.FILE_SIZE)
    /**
     * updateSortLabel scans these models for the one whose sortType equals the current sortType.
     */
    internal val sortModels = SortHelper.buildSortModels(sortCategories)


    /**
     * When true, contentFrame is hidden, and singleButton and selectedBannerBinding stay null.
     */
    internal var singleSelect: Boolean = false
    private var singleButton: Button? = null
    internal var selectedBannerBinding: LayoutSelectedBannerMotionBinding? = null
    private var selectedMediaPanel: MotionSelectedMediaPanel? = null
    private var bottomBannerAd: BaseBannerAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        enableEdgeToEdge()

        // Screens whose smallest width is at least 600dp may rotate freely, and smaller ones are
        // locked to portrait; for example, 411dp gives portrait and 800dp gives unspecified.
        val screenWidthDp = resources.configuration.smallestScreenWidthDp
        val orientation = if (screenWidthDp >= 600) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Any exception from setting the orientation is only printed, so onCreate carries on.
        try {
            requestedOrientation = orientation
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = DefaultActivityImageSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val topView = binding.topAppBar
        val bottomView = binding.bottomAppBar
        // The top bar is padded by the status-bar inset and the bottom bar by the navigation-bar
        // inset. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.listLayout) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            topView.setPadding(0, systemBars.top, 0, 0)
            bottomView.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }

        // No lateinit field after binding is set on this path, so code that runs after finish must
        // not touch options or style.
        val params = intent.getParcelableExtra<ImageSelector.Options>("data_options")
        if (params == null) {
            finish()
            return
        }
        options = params
        LogUtils.debug("Motion Option params: $options")

        val paramStyle = options.style
        // Without a caller style, the light default is used. Otherwise mergeStyle is called with
        // the defaults for the caller's light flag, and the caller's own object becomes style.
        if (paramStyle == null) {
            style = ImageSelector.defaultStyle(this, true)
        } else {
            val defaultStyle = ImageSelector.defaultStyle(this, paramStyle.light)
            ImageSelector.mergeStyle(defaultStyle, paramStyle)
            style = paramStyle
        }

        // A luminance above 0.5 counts as a light app bar, and that flag is passed to
        // Android15Compat.setLightBars.
        val setLight = if (ColorUtils.calculateLuminance(style.appBarBackgroundColor) > 0.5) {
            true // 亮模式
        } else {
            false // 暗模式
        }
        Android15Compat.setLightBars(this, setLight)

        maxProSelectCount = options.maxSelectCountPro
        maxFreeSelectCount = options.maxSelectCountFree
        // Example: with maxSelectCountPro 9 and maxSelectCountFree 1, a non-pro user gets 1, so
        // singleSelect is true.
        val maxSelectCount = if (options.isProUser) maxProSelectCount else maxFreeSelectCount
        singleSelect = maxSelectCount <= 1

        ///////////////////////////////////////////////////////////////////////////////////////////////
        binding.confirmButton.setTextColor(style.onAppBarBackgroundColor)
        binding.confirmButton.compoundDrawableTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        // The same toggle as a folder click, so this button opens or collapses folderList;
        // selectFolder sets the button's text to the folder name.
        binding.confirmButton.setOnClickListener {
            animateSelectedPanel()
        }

        binding.closeIcon.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.moreIcon.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.folderIcon.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)

        binding.searchInput.setTextColor(style.onAppBarBackgroundColor)
        binding.searchInput.backgroundTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.cameraIcon.imageTintList = ColorStateList.valueOf(style.textPrimary)

        //------------------------------------------------------------------------------------------------

        // 自定义标题栏颜色
        if (style.appBarBackgroundColor != 0) {
            binding.topAppBar.backgroundTintList = ColorStateList.valueOf(style.appBarBackgroundColor)
        }

        // Selected Counter
        binding.hintText.setText(R.string.default_motion_photo_tips)
        if (singleSelect) {
            binding.contentFrame.visibility = View.GONE
        } else {
            binding.contentFrame.visibility = View.VISIBLE

            // With the popup, a banner showing the count and a confirm button is placed in
            // contentFrame, and a full-size panel is laid over listLayout.
            if (options.showSelectPopup) {
                val itemLayout = LayoutSelectedBannerMotionBinding.inflate(LayoutInflater.from(this), binding.contentFrame, true)
                selectedBannerBinding = itemLayout

                // Build MotionSelectedMediaPanel programmatically
                val selectedPanel = MotionSelectedMediaPanel(this).also {
                    val param = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.listLayout.addView(it, param)
                    selectedMediaPanel = it
                }
                // Removing an item that is not selected changes nothing; a removal or a clear
                // refreshes the grid and tells the selection listener.
                selectedPanel.setup(
                    getSelectedItems = {
                        contentAdapter?.selectedItems ?: emptyList()
                    },
                    onRemoveListener = { item ->
                        val adapter = contentAdapter
                        if (adapter != null && adapter.selectedItems.remove(item)) {
                            adapter.notifyDataSetChanged()
                            adapter.selectionListener?.onSelectionChanged()
                        }
                    },
                    onClearAllListener = {
                        val adapter = contentAdapter
                        if (adapter != null && adapter.selectedItems.isNotEmpty()) {
                            adapter.selectedItems.clear()
                            adapter.notifyDataSetChanged()
                            adapter.selectionListener?.onSelectionChanged()
                        }
                    }
                )
                selectedPanel.setOnVisibilityChangeListener { _ ->
                }
                // Tapping the banner animates the panel between hidden and half-expanded; the
                // current visibility decides the direction.
                itemLayout.layout.setOnClickListener {
                    val newState = if (selectedMediaPanel?.visibility == View.VISIBLE) {
                        MotionSelectedMediaPanel.State.HIDDEN
                    } else {
                        MotionSelectedMediaPanel.State.HALF_EXPANDED
                    }
                    selectedMediaPanel?.setPanelState(newState, true)
                }
                itemLayout.confirmBtn.setOnClickListener {
                    // A copy of the selection is delivered, so later edits to the adapter's list
                    // do not change what the subclass received.
                    onMediaListReady(ArrayList(contentAdapter?.selectedItems ?: emptyList()))
                }
                updateSelectedCount()
            } else {
                // A buttonRes of 0 falls back to the default layout. The root of the inflated
                // layout must be a Button, or the cast throws.
                val buttonRes = if (style.buttonRes == 0) R.layout.default_item_dialog_action_button else style.buttonRes
                val param = LinearLayout.LayoutParams(
                    /* width = */ LinearLayout.LayoutParams.MATCH_PARENT,
                    /* height = */ LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // Margins are 4dp top and bottom and 16dp left and right.
                    val v = Utils.dpToPx(this@BaseMotionSelectActivity, 4f)
                    val h = Utils.dpToPx(this@BaseMotionSelectActivity, 16f)
                    this.setMargins(h, v, h, v)
                    gravity = Gravity.CENTER
                }
                singleButton = LayoutInflater.from(this)
                    .inflate(buttonRes, null) as Button
                binding.contentFrame.addView(singleButton, param)
                singleButton?.setOnClickListener {
                    onMediaListReady(ArrayList(contentAdapter?.selectedItems ?: emptyList()))
                }
            }

        }

        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.debug("registerForActivityResult -> $result")
        }

        binding.searchButton.setOnClickListener {
            showFolderList()
        }
        binding.backImage.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.backImage.setOnClickListener {
            finish()
        }
        // While the folder/search view is shown, back returns to the content view and reopens the
        // selected folder, which replaces any filtered list. Otherwise the screen reports a cancel
        // through onConfirmSelection. The callback then disables itself for one re-dispatch, so
        // the default back handling runs instead of this callback again.
        onBackPressedDispatcher.addCallback(this /* LifecycleOwner */, object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                if (binding.loadingLayout.visibility == View.VISIBLE) {
                    showContent()
                    folderAdapter?.getSelectedFolder()?.let { folder ->
                        selectFolder(folder)
                    }
                    return
                }
                onConfirmSelection(null, true)
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true // 启用它
            }
        })
        binding.moreIcon.setOnClickListener {
            showFolderList()
        }
        binding.folderIcon.visibility = View.GONE
        // Clearing the text fires onTextChanged with an empty string, which restores the folder's
        // full item list.
        binding.closeIcon.setOnClickListener {
            binding.searchInput.text = null
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The filter matches a case-insensitive substring of displayName within the
                // selected folder; for example, "img" keeps IMG_001.jpg. Before the folders load,
                // no folder is selected, so only the query is saved.
                val searchText = s.toString()

                val folder = folderAdapter?.getSelectedFolder()
                val currentImages = folder?.mediaItems
                if (currentImages != null) {
                    if (TextUtils.isEmpty(searchText)) {
                        // 空 Text
                        contentAdapter!!.keyword = searchText
                        contentAdapter!!.items = currentImages
                        contentAdapter!!.notifyDataSetChanged()
                        updateEmptyState()
                    } else {
                        // 过滤后的序列
                        val searchList = arrayListOf<BaseMediaItem>()
                        for (item in currentImages) {
                            if (item.displayName.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                                searchList.add(item)
                            }
                        }
                        contentAdapter!!.keyword = searchText
                        contentAdapter!!.items = searchList
                        contentAdapter!!.notifyDataSetChanged()
                        updateEmptyState()
                    }
                }
                // The query is stored even when no folder is available yet, so onCreate can put it
                // back after recreation.
                viewModel.setSearchQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.footerLayout.setOnClickListener {
            // SortSelectListener applies the choice to this activity.
            SortDialog.showSortDialog(this, style, sortCategories, sortType, SortSelectListener(this))
        }

        binding.listLayout.setBackgroundColor(style.contentBackground)
        binding.titleText.setTextColor(style.textPrimary)
        binding.subtitleText.setTextColor(style.textSecond)
        binding.hintText.setTextColor(style.textSecond)
        if (!style.light) {
            // 暗主题下的图标
            binding.cameraIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
        binding.countText.setTextColor(style.textPrimary)

        if (style.textButton != 0) {
            singleButton?.setTextColor(style.textButton)
            binding.searchButton.setTextColor(style.textButton)
        }
        binding.folderList.setBackgroundColor(style.contentBackground)

        // sortType and editMode are read first because showContent, called next, resets editMode
        // to false.
        sortType = viewModel.sortType.value
        val reopenSearch = viewModel.editMode.value
        showContent()


        updateSortLabel()

        // The gap is 3dp. The last row gets 80dp at the bottom so that its items can scroll clear
        // of the bottom bar.
        val space = Utils.dpToPx(this, 3f)
        val spacer = Utils.dpToPx(this, 80f)

        val columnCount = 3
        binding.mediaList.layoutManager = GridLayoutManager(this, columnCount)
        // Outer edges get twice the gap. Example: 7 items give a remainder of 1, so only position
        // 6 is in the last row. 6 items give a remainder of 0, which becomes 3, so positions 3 to
        // 5 are the last row. Position 4 is middle column and not first row, so every side gets
        // one gap except a row that is last.
        binding.mediaList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val totalItemCount = state.itemCount
                var remainder = totalItemCount % columnCount
                if (remainder == 0) {
                    remainder = columnCount
                }
                val isLastRow = position >= totalItemCount - remainder // 最后一行
                val isFirstRow = position < columnCount // 第一行
                // 计算列索引
                val spanIndex = position % columnCount // 列索引（0 到 columnCount-1）
                val isFirstColumn = spanIndex == 0 // 第一列
                val isLastColumn = spanIndex == columnCount - 1 // 最后一列
                outRect.left = if (isFirstColumn) space * 2 else space
                outRect.right = if (isLastColumn) space * 2 else space
                outRect.top = if (isFirstRow) space * 2 else space
                outRect.bottom = if (isLastRow) spacer else space
            }
        })

        val maxCount = if (options.isProUser) maxProSelectCount else maxFreeSelectCount
        // The limit is computed the same way as the one behind singleSelect.
        contentAdapter = MotionContentAdapter(maxCount).also {
            it.style = style
            it.selectionListener = object : MotionContentAdapter.OnMotionContentAdapterListener {
                // Shows the adapter's limit message as a toast.
                override fun onMaxSelected(msg: String) {
                    options.isProUser
                    ToastUtil.showToast(this@BaseMotionSelectActivity, 0, msg)
                }

                override fun onItemClick(item: BaseMediaItem) {
                    onMediaSelected(item)
                }

                // Keeps three places in step: the count text, a copy in viewModel for onPause and
                // recreation, and the folder adapter, which receives the content adapter's
                // selection list.
                override fun onSelectionChanged() {
                    updateSelectedCount()
                    viewModel.setSelectedItems(ArrayList(contentAdapter!!.selectedItems))
                    folderAdapter?.let { adapter ->
                        adapter.selectedItems = contentAdapter!!.selectedItems
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // The item animator is disabled, so changes to the grid are applied without item
        // animations.
        binding.mediaList.setItemAnimator(null)
        binding.mediaList.adapter = contentAdapter
        binding.folderList.layoutManager = LinearLayoutManager(this@BaseMotionSelectActivity)

        folderAdapter = MotionFolderAdapter(style).also { adapter ->
            adapter.onFolderClickListener = object : MotionFolderAdapter.OnItemClickListener {
                // The adapter has stored the position; the panel collapses and the folder opens.
                override fun onFolderClick(folder: FolderItem) {
                    animateSelectedPanel()
                    selectFolder(folder)
                }
            }
        }
        binding.folderList.adapter = folderAdapter

        updateSelectedCount()

        // The load runs asynchronously, and the grid stays empty until onFoldersLoaded calls
        // selectFolder.
        updateMedias()
        binding.counterFrame.setVisibility(View.GONE)

        // AdManager may return no ad, and then the container is hidden; a shown ad is kept so
        // onDestroy can destroy it.
        if (options.bottomBanner) {
            // 加载 Banner 广告
            LogUtils.debug("Bottom Banner enable.")

            val ad = AdManager.getBannerAd()
            bottomBannerAd = ad
            if (ad != null) {
                ad.show(this@BaseMotionSelectActivity, binding.adContainer)
            } else {
                binding.adContainer.hide()
            }
        } else {
            LogUtils.debug("Bottom Banner disable.")
            binding.adContainer.hide()
        }
        // If the folder/search view was open before recreation, it reopens with the saved query.
        // Folders are not loaded yet at this point, so onFoldersLoaded applies the query again.
        if (reopenSearch) {
            showFolderList()
            if (viewModel.searchQuery.value.isNotEmpty()) {
                binding.searchInput.setText(viewModel.searchQuery.value)
            }
        }
    }

    /**
     * Cancels any earlier load before starting a new one. A thrown exception becomes an empty
     * folder list, so onFoldersLoaded still hides the progress bar.
     */
    fun updateMedias() {
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                val folders = loadMotionFolders()
                onFoldersLoaded(folders)
            } catch (e: Exception) {
                e.printStackTrace()
                onFoldersLoaded(arrayListOf())
            }
        }
    }

    /**
     * 通过 MotionPhotoQueryImpl 查询媒体并构建文件夹列表
     */
    suspend fun loadMotionFolders(): ArrayList<FolderItem> {
        // The flag is true when Build.BRAND contains vivo in any letter case, and it is passed to
        // the query.
        val isVivo = Build.BRAND.lowercase(Locale.ROOT).contains("vivo")
        val mediaItems = MotionPhotoQueryImpl(isVivo).query(this)

        // The first entry always holds every item and has a null path, so the result has at least
        // one folder even with no media. Its cover is the first item's uri, or null.
        val folders = ArrayList<FolderItem>()
        folders.add(FolderItem(getString(R.string.default_all_motion_photos), null, mediaItems, coverUri = mediaItems.firstOrNull()?.uri))

        val defaultName = getString(R.string.default_other_folder)
        // 按相对路径分组, 文件夹名取路径的最后一段
        val groups = mediaItems.groupBy { it.relativePath }
        for ((path, items) in groups) {
            // Example: "DCIM/Camera/" gives "Camera". A path with no non-blank segment, such as ""
            // or "/", gets the default folder name.
            val name = path.split('/').filter { !it.isBlank() }.lastOrNull() ?: defaultName
            folders.add(FolderItem(name, path, items, coverUri = items.firstOrNull()?.uri))
        }
        return folders
    }

    /**
     * 多选时确认的媒体列表
     */
    abstract fun onMediaListReady(list: ArrayList<BaseMediaItem>)

    /**
     * 点击单个媒体项
     */
    abstract fun onMediaSelected(item: BaseMediaItem)

    /**
     * 用户确认选择或取消
     */
    abstract fun onConfirmSelection(list: ArrayList<BaseMediaItem>?, isCanceled: Boolean)

    /**
     * Switches to the content view: the grid area and footer are shown, the folder/search area is
     * hidden, the keyboard closes, and editMode is cleared.
     */
    internal fun showContent() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE

        binding.footerLayout.visibility = View.VISIBLE

        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.ime())
        viewModel.setEditMode(false)
    }

    /**
     * Nothing is applied once the activity is finishing. An empty list arrives only from the
     * failure path, because loadMotionFolders always adds the all-items folder.
     */
    private fun onFoldersLoaded(folders: ArrayList<FolderItem>) {
        LogUtils.debug("onLoadFinished: $folders")
        if (isFinishing) return

        binding.progressBar.visibility = View.GONE

        folderAdapter?.let { adapter ->
            adapter.folders = folders
            adapter.notifyDataSetChanged()
        }

        if (folders.isEmpty()) {
            updateEmptyState()
        } else {
            // 恢复上次选中的文件夹, 默认第一个
            val count = viewModel.selectedPosition.value
            // A saved position outside the list falls back to 0; for example, 3 with 2 folders
            // opens folder 0.
            val index = if (count < 0 || count >= folders.size) 0 else count
            if (index != 0) {
                val adapter = folderAdapter!!
                if (index >= 0) {
                    val folderList = adapter.folders
                    if (folderList == null || index < folderList.size) {
                        adapter.selectedPosition = index
                    }
                }
            }

            selectFolder(folders[index])
            // A query restored into the search field before the folders arrived is applied again.
            val pendingQuery = binding.searchInput.text?.toString()
            if (viewModel.editMode.value && !pendingQuery.isNullOrEmpty()) {
                binding.searchInput.setText(pendingQuery)
                binding.searchInput.setSelection(pendingQuery.length)
            }
            // The saved selection replaces the adapter's selection and the count is refreshed;
            // onSelectionChanged is not called here.
            if (viewModel.selectedItems.value.isNotEmpty()) {
                contentAdapter?.let { content ->
                    content.selectedItems.clear()
                    content.selectedItems.addAll(ArrayList(viewModel.selectedItems.value))
                    content.notifyDataSetChanged()
                }
                updateSelectedCount()
            }
        }
    }

    /**
     * Sorts a copy, so the folder's own list keeps its load order. It clears the adapter keyword
     * and shows the folder's name on confirmButton. Nothing happens without a content adapter.
     */
    private fun selectFolder(item: FolderItem) {

        contentAdapter?.let { adapter ->
            val mediaList = ArrayList(item.mediaItems)
            sortMotionItems(mediaList, sortType)
            adapter.keyword = ""
            adapter.items = mediaList
            adapter.notifyDataSetChanged()

            updateEmptyState()

            val title = item.name
            if (TextUtils.isEmpty(title)) {
                binding.confirmButton.text = ""
            } else {
                binding.confirmButton.text = title
            }
        }
    }

    /**
     * INVISIBLE keeps the grid's layout space while the subtitle is shown in its place.
     */
    internal fun updateEmptyState() {
        if (contentAdapter!!.getItemCount() == 0) {
            binding.mediaList.visibility = View.INVISIBLE
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.mediaList.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
        }
    }


    /**
     * The reverse of showContent. It focuses the search field, opens the keyboard and sets
     * editMode, so recreation reopens this view.
     */
    private fun showFolderList() {
        binding.emptyLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE

        binding.footerLayout.visibility = View.GONE

        val focusView = binding.searchInput
        focusView.requestFocus()

        val windowInsetsController = WindowInsetsControllerCompat(window, focusView)
        windowInsetsController.show(WindowInsetsCompat.Type.ime())
        viewModel.setEditMode(true)
    }

    /**
     * Heights are read when the method is called. Example: listLayout 2000, top bar 200, bottom
     * bar 150 gives 1650. Any folderList height above 0 counts as open and animates to 0;
     * otherwise it grows from 0 to 1650 over 250ms.
     */
    private fun animateSelectedPanel() {
        val parentHeight = binding.listLayout.height
        val topBarH = binding.topAppBar.height
        val btmBarH = binding.bottomAppBar.height
        val tarHeight = parentHeight - topBarH - btmBarH

        val isFolderVisible = binding.folderList.height > 0 // 文件夹列表可见
        val valueAnimator = if (isFolderVisible) {
            ValueAnimator.ofInt(tarHeight, 0)
        } else {
            ValueAnimator.ofInt(0, tarHeight)
        }
        valueAnimator.apply {
            duration = 250L
            addUpdateListener {
                val animatedVal = it.animatedValue as Int
                binding.folderList.layoutParams?.let { pane ->
                    pane.height = animatedVal
                }
                binding.folderList.requestLayout()
            }
            start()
        }
    }

    /**
     * With the popup, it shows the count and enables confirm only above 0. Otherwise the button
     * reads the label plus a count, such as label(3), or the bare label and disabled at 0. In
     * single-select no button exists, so it returns.
     */
    private fun updateSelectedCount() {
        val adapter = contentAdapter ?: return
        val itemCount = adapter.selectedItems.size
        if (options.showSelectPopup) {
            selectedBannerBinding?.selectedCount?.text = getString(R.string.default_selected_photo_progress_select_format, itemCount)
            selectedBannerBinding?.confirmBtn?.isEnabled = itemCount > 0
        } else {
            val button = singleButton
            if (button == null) return
            val textFormat = getString(R.string.preview_select)
            if (itemCount > 0) {
                button.isEnabled = true
                button.text = String.format(Locale.getDefault(), "%s(%d)", textFormat, itemCount)
            } else {
                button.isEnabled = false
                button.text = textFormat
            }
        }
    }

    /**
     * Uses the first model matching sortType. If none matches, the title and icon stay as they
     * were.
     */
    internal fun updateSortLabel() {
        for (model in sortModels) {
            if (model.sortType == sortType) {

                val categoryModel = SortHelper.categoryModelOf(model.category)
                if (categoryModel != null) {
                    binding.titleText.text = getString(categoryModel.textResId)
                } else {
                    binding.titleText.text = ""
                }

                binding.cameraIcon.setImageResource(model.iconResId)
                break
            }
        }
    }

    /**
     * Stops any pending load before the views go away and releases the banner ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
        scope.cancel()
        bottomBannerAd?.destroy()
    }

    /**
     * Saves the selection and folder position that onFoldersLoaded restores after recreation.
     */
    override fun onPause() {
        super.onPause()
        contentAdapter?.let { adapter ->
            viewModel.setSelectedItems(ArrayList(adapter.selectedItems))
        }
        folderAdapter?.let { adapter ->
            viewModel.setSelectedPosition(adapter.selectedPosition)
        }
    }

    /**
     * Checked on every resume, so bottomLayout follows the current result of
     * PermissionUtil.shouldShowVisualTips.
     */
    override fun onResume() {
        super.onResume()

        val allowVisualTips = PermissionUtil.shouldShowVisualTips(this, ExpectMediaType.IMAGE)
        if (allowVisualTips) {
            binding.bottomLayout.visibility = android.view.View.VISIBLE
        } else {
            binding.bottomLayout.visibility = android.view.View.GONE
        }
    }

    internal companion object {

        /**
         * Sorts in place; a null list is ignored and lists with fewer than two items are left
         * untouched. Kotlin's sortBy is stable, so items with equal keys keep their order. Names
         * are compared in lowercase using the default locale. Any other SortType falls back to
         * newest first.
         */
        internal fun sortMotionItems(mediaList: ArrayList<BaseMediaItem>?, sortType: SortType) {
            if (mediaList == null) return
            when (sortType) {
                SortType.FILE_SIZE_ASC -> {
                    // 按文件大小升序（从小到大）
                    if (mediaList.size > 1) {
                        mediaList.sortBy { it.size }
                    }
                }

                SortType.FILE_SIZE_DESC -> {
                    // 按文件大小降序（从大到小）
                    if (mediaList.size > 1) {
                        mediaList.sortByDescending { it.size }
                    }
                }

                SortType.NAME_A_Z -> {
                    // 按名称升序（A-Z）
                    if (mediaList.size > 1) {
                        mediaList.sortBy { it.displayName.lowercase(Locale.getDefault()) }
                    }
                }

                SortType.NAME_Z_A -> {
                    // 按名称降序（Z-A）
                    if (mediaList.size > 1) {
                        mediaList.sortByDescending { it.displayName.lowercase(Locale.getDefault()) }
                    }
                }

                SortType.DATE_ASC -> {
                    // 按日期升序（从旧到新）
                    if (mediaList.size > 1) {
                        mediaList.sortBy { it.dateModified }
                    }
                }

                SortType.DATE_DESC -> {
                    // 按日期降序（从新到旧）
                    if (mediaList.size > 1) {
                        mediaList.sortByDescending { it.dateModified }
                    }
                }

                else -> {
                    // 默认按日期降序（从新到旧）
                    if (mediaList.size > 1) {
                        mediaList.sortByDescending { it.dateModified }
                    }
                }
            }
        }
    }
}
