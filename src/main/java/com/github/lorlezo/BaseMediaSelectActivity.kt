/*
 * An abstract activity that reads picker options from the launching intent, builds a themed media
 * selection screen, loads media folders in a coroutine and hands the chosen items to subclasses.
 * onCreate reads the options and applies the style colors. For multi-select it sets up either a
 * selected banner with its panel or a footer button. It then registers the result launchers and
 * back handling, and builds a list or grid adapter based on the first mime type, with updateMedias
 * called last. The load ends in onLoadFinished, which fills the folder adapter, selects the cached
 * or default folder through selectFolder, and restores the cached search keyword and selection.
 * Selection, folder position, sort type, search mode and keyword are written to the view model and
 * read back in onCreate and onLoadFinished, so they outlive recreation of the activity. Subclasses
 * implement the three abstract callbacks to act on a finished, multiple or single selection.
 */
package com.github.lorlezo

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultCallback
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
import androidx.viewbinding.ViewBindings
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.MimeType
import com.lorretec.picker.MediaFolder
import com.lorretec.utils.ToastUtil
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseBannerAd
import com.github.lorlezo.adapter.AudioContentAdapter
import com.github.lorlezo.adapter.ImageVideoContentAdapter
import com.github.lorlezo.adapter.OnContentAdapterListener
import com.github.lorlezo.databinding.DefaultActivityImageSelectorBinding
import com.github.lorlezo.databinding.LayoutSelectedBannerBinding
import com.github.lorlezo.sort.SortCategory
import com.github.lorlezo.sort.SortHelper
import com.github.lorlezo.sort.SortType
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AnimatorUpdateDispatcher
import unnamed.MediaSelectCallback
import unnamed.MediaSelectClickListener
import unnamed.PaddingAndMenuListener
import unnamed.TaggedListener
import java.util.Locale

/**
 * The lateinit binding, option and style are assigned in onCreate, so members that read them only
 * work from onCreate onward.
 */
abstract class BaseMediaSelectActivity : AppCompatActivity(), LoadMediaActivity {

    companion object {
        /**
         * 默认的资源加载索引值
         */
        const val DEFAULT_INDEX = 0
    }

    internal lateinit var binding: DefaultActivityImageSelectorBinding
    /**
     * Created in onCreate after the footer setup; several methods and SortTypeSelectListener use
     * !! on it, so they must not run before it exists.
     */
    var contentAdapter: AbsContentAdapter<*>? = null
    internal var folderAdapter: FolderAdapter? = null
    /**
     * True when the limit for the user's tier is at most 1; it hides the bottom content frame and
     * shows the close icon.
     */
    private var singleSelect = false
    internal lateinit var option: ImageSelector.Options
    internal lateinit var style: SelectStyle
    internal var startActivityLauncher: ActivityResultLauncher<Intent>? = null
    internal var galleryLauncher: ActivityResultLauncher<String>? = null
    /**
     * updateMedias cancels any earlier load job before starting another.
     */
    protected var loadJob: Job? = null
    private var footerButton: Button? = null
    var selectedBanner: LayoutSelectedBannerBinding? = null
    internal var selectedMediaPanel: SelectedMediaPanel? = null
    private var bannerAd: BaseBannerAd? = null

    val viewModel by viewModels<BaseMediaSelectViewModel>()
    /**
     * Both start at 1 and are replaced from the options in onCreate; maxSelectCount picks one by
     * isProUser.
     */
    private var maxSelectCountPro = 1
    private var maxSelectCountFree = 1
    /**
     * Main-dispatcher scope cancelled in onDestroy; the code after the load runs on the main
     * thread and can touch views directly.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Replaced in onCreate by the view model's saved sortType; SortTypeSelectListener changes it
     * and writes it back.
     */
    var sortType = SortType.DATE_DESC
    /**
     * Must stay above sortModels, because property initializers run top to bottom and sortModels
     * reads this array.
     */
    internal val sortCategories = arrayOf(
        SortCategory.DATE, SortCategory.NAME, SortCategory.FILE_SIZE
    )
    protected val sortModels = SortHelper.buildSortModels(this.sortCategories)

    /**
     * 允许最大的选择数量
     */
    fun maxSelectCount(): Int {
        // Example: isProUser true with pro 9 and free 3 gives 9, and false gives 3.
        return if (option.isProUser) maxSelectCountPro else maxSelectCountFree
    }

    /**
     * 当前请求获取的媒体类型
     */
    fun expectMediaType(): ExpectMediaType {
        // Only the first mime type counts, and video is checked before image. A null or empty
        // list, or a first entry that is neither, gives OTHER, so audio also lands in OTHER.
        return if (isVideo()) {
            ExpectMediaType.VIDEO
        } else {
            option.mimeTypes?.run {
                if (isNotEmpty() && MimeType.isImage(this[0])) {
                    return ExpectMediaType.IMAGE
                }
            }
            return ExpectMediaType.OTHER
        }
    }

    /**
     * Leaves search mode: the loading layout, which the back handler tests for search mode, is
     * hidden and the keyboard is closed. selectModeState false keeps a recreated activity from
     * reopening search.
     */
    fun hideSearchInput() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE

        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())

        viewModel.selectModeState.value = false
    }

    /**
     * Counterpart of hideSearchInput. The search field takes focus before the keyboard is
     * requested for it, and selectModeState true lets onCreate reopen search after recreation.
     */
    fun showSearchInput() {
        binding.emptyLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE

        binding.searchInput.requestFocus()
        WindowInsetsControllerCompat(
            window, binding.searchInput
        ).show(WindowInsetsCompat.Type.ime())

        viewModel.selectModeState.value = true
    }

    /**
     * Order matters here. The options must be read before style, limits and adapters. The
     * launchers and back callback are registered during onCreate, as registerForActivityResult
     * requires before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        enableEdgeToEdge()

        val screenWidthDp = resources.configuration.smallestScreenWidthDp
        // A smallest width of 600 dp or more leaves orientation free; for example 411 locks
        // portrait. A failure to set it is printed and the screen still opens.
        val screenOrientation = if (screenWidthDp >= 600) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        try {
            requestedOrientation = screenOrientation
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding = DefaultActivityImageSelectorBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.listLayout,
            PaddingAndMenuListener(0, binding.topAppBar, binding.bottomAppBar)
        )

        // Without the options extra the activity finishes and returns before any other lateinit
        // field is set.
        val data =
            intent.getParcelableExtra<ImageSelector.Options>("data_options") ?: run {
                finish()
                return
            }
        this.option = data
        LogUtils.log("Option params: $data")
        // With a caller style, mergeStyle is called with a default for the same light flag and
        // that style, and option.style is then used. Without one, the light default is used.
        this.style = this.option.style?.let { style ->
            val defaultStyle = ImageSelector.defaultStyle(this, style.light)
            ImageSelector.mergeStyle(defaultStyle, option.style!!)
            option.style
        } ?: ImageSelector.defaultStyle(this, true)
        // Example: a white app bar has luminance 1.0, so setLightBars gets true; a black one has
        // 0.0 and gets false.
        if (ColorUtils.calculateLuminance(this.style.appBarBackgroundColor) > 0.5) {
            Android15Compat.setLightBars(this, true)
        } else {
            Android15Compat.setLightBars(this, false)
        }
        this.maxSelectCountPro = this.option.maxSelectCountPro
        this.maxSelectCountFree = this.option.maxSelectCountFree
        // Computed after the limits are copied. For example, a free user with a free limit of 1 is
        // single-select even if the pro limit is 9.
        this.singleSelect = maxSelectCount() <= 1

        binding.confirmButton.setTextColor(style.onAppBarBackgroundColor)
        binding.confirmButton.compoundDrawableTintList =
            ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.confirmButton.setOnClickListener(MediaSelectClickListener(this, 0))
        binding.folderIcon.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)

        binding.moreIcon.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.closeIcon.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.searchInput.setTextColor(style.onAppBarBackgroundColor)
        binding.searchInput.backgroundTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.cameraIcon.imageTintList = ColorStateList.valueOf(style.textPrimary)

        // A color of 0 is treated as unset and leaves the top bar's own tint.
        if (style.appBarBackgroundColor != 0) {
            binding.topAppBar.backgroundTintList = ColorStateList.valueOf(style.appBarBackgroundColor)
        }
        when (expectMediaType()) {
            ExpectMediaType.IMAGE -> {
                binding.hintText.setText(R.string.define_did_not_add_any_image)
            }

            ExpectMediaType.VIDEO -> {
                binding.hintText.setText(R.string.define_did_not_add_any_video)
            }

            ExpectMediaType.OTHER -> {}
        }

        // In multi-select the frame holds either the selected banner and panel or a footer button,
        // depending on showSelectPopup.
        if (singleSelect) {
            binding.contentFrame.visibility = View.GONE
        } else {
            binding.contentFrame.visibility = View.VISIBLE
            if (option.showSelectPopup) {
                val root = LayoutInflater.from(this)
                    .inflate(R.layout.layout_selected_banner, binding.contentFrame, false)
                binding.contentFrame.addView(root)
                // Each view the banner needs is checked. If one is missing, onCreate throws here,
                // before the launchers, back handler, adapters and loading are set up.
                val selectButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.select_button)
                if (selectButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.select_button)
                    )
                }
                val bannerImage = ViewBindings.findChildViewById<ImageView>(root, R.id.arrow_view)
                if (bannerImage == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.arrow_view)
                    )
                }
                val selectedLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.selected_layout)
                if (selectedLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.selected_layout)
                    )
                }
                val selectedCountText = ViewBindings.findChildViewById<TextView>(root, R.id.selected_count_text)
                if (selectedCountText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.selected_count_text)
                    )
                }
                // This view is only checked for presence, because the binding below is built
                // without it.
                if (ViewBindings.findChildViewById<TextView>(root, R.id.selected_tips_text) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.selected_tips_text)
                    )
                }
                // The root is cast to MaterialCardView, so a banner layout with another root type
                // throws here.
                selectedBanner = LayoutSelectedBannerBinding(
                    root as MaterialCardView, selectButton, bannerImage, selectedLayout, selectedCountText
                )
                selectedMediaPanel = binding.selectedPanel
                // setup gets three values. The first supplies the current selection, or an empty
                // list before the adapter exists. The second is a callback. The third clears the
                // selection and notifies the selection listener only when something was selected.
                selectedMediaPanel?.setup(
                    { contentAdapter?.selectedItems ?: ArrayList() },
                    MediaSelectCallback(this, 0),
                    {
                        contentAdapter?.also {
                            if (it.selectedItems.isNotEmpty()) {
                                it.selectedItems.clear()
                                it.notifyDataSetChanged()
                                it.selectionListener?.onSelectionChanged()
                            }
                        }
                    },
                )
                selectedMediaPanel?.setOnVisibilityChangeListener(MediaSelectCallback(this, 1))
                selectedLayout.setOnClickListener(MediaSelectClickListener(this, 1))
                selectButton.setOnClickListener(MediaSelectClickListener(this, 2))
                // contentAdapter is still null here, so this call has no effect; the call after
                // the adapter setup updates the banner.
                updateConfirmButton()
            } else {
                // A nonzero buttonRes from the style replaces the default layout. The inflated
                // root must be a Button, or the cast throws.
                val buttonLayout = if (style.buttonRes != 0) {
                    style.buttonRes
                } else R.layout.layout_selected_button
                // -1 is MATCH_PARENT for both sizes; the margins are 16 dp left and right and 4 dp
                // top and bottom, and the view is centered.
                val layoutParams = LinearLayout.LayoutParams(-1, -1).apply {
                    val margin = Utils.dpToPx(this@BaseMediaSelectActivity, 4f)
                    val rightMargin = Utils.dpToPx(this@BaseMediaSelectActivity, 16f)
                    setMargins(rightMargin, margin, rightMargin, margin)
                    gravity = Gravity.CENTER
                }
                footerButton = LayoutInflater.from(this).inflate(buttonLayout, null) as Button
                binding.contentFrame.addView(footerButton, layoutParams)
                footerButton?.setOnClickListener(MediaSelectClickListener(this, 3))
            }
        }

        // The callback receives the media type computed now from option, plus this activity.
        this.startActivityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                MediaPermissionCallback(this.expectMediaType(), this)
            )

        // GetContent delivers a content Uri, or null when nothing is picked, to the TaggedListener
        // built with this activity.
        @Suppress("UNCHECKED_CAST")
        this.galleryLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent(), TaggedListener(7, this) as ActivityResultCallback<Uri?>
        )

        binding.searchButton.setOnClickListener(MediaSelectClickListener(this, 4))

        binding.backImage.imageTintList = ColorStateList.valueOf(style.onAppBarBackgroundColor)
        binding.backImage.setOnClickListener(MediaSelectClickListener(this, 5))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A visible loadingLayout means search mode. Back then leaves search and shows the
                // selected folder's full list again, because selectFolder clears the keyword.
                if (binding.loadingLayout.visibility == View.VISIBLE) {
                    this@BaseMediaSelectActivity.hideSearchInput()
                    folderAdapter?.selectedFolder?.also {
                        this@BaseMediaSelectActivity.selectFolder(it)
                    }
                } else {
                    // Outside search the subclass is told first. Re-enabling after the dispatch
                    // keeps this callback handling later back presses if the activity stays open.
                    this@BaseMediaSelectActivity.onSelectionFinished(null, true)
                    // 暂时停用本回调，让返回事件交给默认处理
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        // 工具栏
        binding.moreIcon.setOnClickListener(MediaSelectClickListener(this, 6))
        // The close icon appears only in single-select, where the footer frame is hidden.
        binding.closeIcon.visibility = if (singleSelect) View.VISIBLE else View.GONE
        binding.closeIcon.setOnClickListener(MediaSelectClickListener(this, 7))
        binding.folderIcon.setOnClickListener(MediaSelectClickListener(this, 8))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Keeps the items whose displayName contains the keyword, ignoring case; for example
            // "img" matches "IMG_01.jpg". An empty keyword restores the whole folder list. With no
            // selected folder nothing is filtered.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val key = if (s is String) s else s.toString()
                folderAdapter?.selectedFolder?.let { folder ->
                    if (TextUtils.isEmpty(key)) {
                        contentAdapter!!.also {
                            it.keyword = key
                            it.items = folder.items
                            it.notifyDataSetChanged()
                            this@BaseMediaSelectActivity.updateEmptyState()
                        }
                        return@let
                    }
                    val normalItems = ArrayList<MediaStoreItem>()
                    folder.items.forEach { item ->
                        if (item.info.displayName.lowercase(Locale.getDefault())
                                .contains(key.lowercase(Locale.getDefault()), false)
                        ) {
                            normalItems.add(item)
                        }
                    }
                    contentAdapter!!.also { adapter ->
                        adapter.keyword = key
                        adapter.items = normalItems
                        adapter.notifyDataSetChanged()
                        this@BaseMediaSelectActivity.updateEmptyState()
                    }
                }
                // Stored even when nothing was filtered, so onCreate can put the keyword back
                // after recreation.
                viewModel.searchKeywordState.value = s.toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // 底部栏
        binding.footerLayout.setOnClickListener(MediaSelectClickListener(this, 9))

        binding.listLayout.setBackgroundColor(style.contentBackground)
        binding.titleText.setTextColor(style.textPrimary)
        binding.subtitleText.setTextColor(style.textSecond)
        binding.hintText.setTextColor(style.textSecond)
        if (!style.light) {
            binding.cameraIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
        binding.countText.setTextColor(style.textPrimary)
        if (style.textButton != 0) {
            footerButton?.setTextColor(style.textButton)
            binding.searchButton.setTextColor(style.textButton)
        }

        binding.folderList.setBackgroundColor(style.contentBackground)

        // The saved search flag is read before hideSearchInput resets selectModeState to false; it
        // is used at the end of onCreate to reopen search.
        sortType = viewModel.sortType.value
        val reopenSearch = viewModel.selectMode.value
        hideSearchInput()
        updateSortLabel()

        // Audio uses a single-column list; every other type uses a three-column grid with spacing.
        if (isAudio()) {
            binding.mediaList.layoutManager = LinearLayoutManager(this)
        } else {
            val decorationMargin = Utils.dpToPx(this, 3f)
            val bottomMargin = Utils.dpToPx(this, 80f)
            binding.mediaList.layoutManager = GridLayoutManager(this, 3)
            binding.mediaList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val childCount = state.itemCount
                    val gridSize = 3
                    val mod0 = 0
                    // mod is the number of items in the last row. For example, 10 items give 10 %
                    // 3 = 1, so only position 9 is in the last row. 9 items give 0, which is
                    // treated as a full row, so positions 6 to 8 are last.
                    val mod = if (childCount % gridSize == mod0) gridSize else childCount % gridSize

                    val isLastRow = position >= childCount - mod
                    val isFiristRow = position < gridSize
                    // Columns follow position % 3: 0 is left and 2 is right. Outer columns and the
                    // first row get twice the margin at the list edge, and inner edges get one
                    // margin each, so neighbours add up to the same gap.
                    val isLeft = position % 3 == 0
                    val isRight = position % 3 == 2
                    outRect.left = if (isLeft) {
                        decorationMargin * 2
                    } else {
                        decorationMargin
                    }
                    outRect.right = if (isRight) {
                        decorationMargin * 2
                    } else {
                        decorationMargin
                    }
                    outRect.top = if (isFiristRow) {
                        decorationMargin * 2
                    } else {
                        decorationMargin
                    }
                    // 最后一行留出底部空间
                    if (isLastRow) {
                        outRect.bottom = bottomMargin
                    } else {
                        outRect.bottom = decorationMargin
                    }
                }
            })
        }

        // Video and every non-audio type share ImageVideoContentAdapter with a video flag; audio
        // gets AudioContentAdapter with an empty play listener. Each is capped at
        // maxSelectCount().
        contentAdapter = if (isVideo()) {
            ImageVideoContentAdapter(this.maxSelectCount(), true).apply {
                detailConfig = getDetailConfig(true) ?: MediaDetailConfig.NONE
            }
        } else if (isAudio()) {
            AudioContentAdapter(this.maxSelectCount()).apply {
                playEventListener = object : OnAudioPlayClickListener {}
            }
        } else {
            ImageVideoContentAdapter(this.maxSelectCount(), false).apply {
                detailConfig = getDetailConfig(false) ?: MediaDetailConfig.NONE
            }
        }
        contentAdapter?.also {
            it.style = style
            it.selectionListener = object : OnContentAdapterListener {
                // On each change the confirm controls are refreshed, a copy of the selection goes
                // to the view model, and the folder adapter is given the content adapter's
                // selectedItems and redrawn.
                override fun onSelectionChanged() {
                    this@BaseMediaSelectActivity.updateConfirmButton()
                    viewModel.itemsState.value = ArrayList(contentAdapter!!.selectedItems)
                    folderAdapter?.also { adapter ->
                        adapter.selectedItems = contentAdapter!!.selectedItems
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onMaxSelected(msg: String) {
                    this@BaseMediaSelectActivity.option.isProUser
                    ToastUtil.showToast(this@BaseMediaSelectActivity, 0, msg)
                }

                // Item clicks go to the subclass's onSingleSelected.
                override fun onItemClick(item: MediaStoreItem) {
                    this@BaseMediaSelectActivity.onSingleSelected(item)
                }
            }
            binding.mediaList.itemAnimator = null
            binding.mediaList.adapter = it
        }

        binding.folderList.layoutManager = LinearLayoutManager(this)
        folderAdapter = FolderAdapter(style)
        folderAdapter?.also {
            if (isAudio()) {
                it.showIcon = true
            }
            it.clickListener = object : FolderAdapter.OnItemClickListener {
                // Shows the clicked folder, records its position, which onPause saves, and toggles
                // the folder panel.
                override fun onFolderClick(folder: MediaFolder, position: Int) {
                    this@BaseMediaSelectActivity.selectFolder(folder)
                    it.selectedPosition = position
                    this@BaseMediaSelectActivity.animateFolderPanel()
                }
            }
            binding.folderList.adapter = it
        }

        // This is the first call that takes effect, because contentAdapter now exists.
        updateConfirmButton()

        // Loading starts only after both adapters exist, because onLoadFinished fills them.
        updateMedias()

        // 广告
        binding.bottomLayout.visibility = View.GONE
        // The banner container stays hidden when banners are off or no ad is available.
        if (option.bottomBanner) {
            LogUtils.log("Bottom Banner enable.")

            // Kept in a field so onDestroy can destroy it.
            bannerAd = AdManager.getBannerAd()
            if (bannerAd != null) {
                bannerAd!!.show(this, binding.adContainer)
            } else {
                binding.adContainer.hide()
            }
        } else {
            LogUtils.log("Bottom Banner disable.")
            binding.adContainer.hide()
        }
        // Search reopens only after the adapters and loading are set up. Setting the keyword fires
        // the text watcher, which filters only if a folder is already selected; otherwise
        // onLoadFinished applies it again.
        if (reopenSearch) {
            showSearchInput()
            if (viewModel.searchKeyword.value.isNotEmpty()) {
                binding.searchInput.setText(viewModel.searchKeyword.value)
            }
        }
    }

    /**
     * Loads the folders on the activity scope. Null mime and blocked mime lists become empty
     * lists, and the define_label_select_all string is passed to the loader. A failed load is
     * printed and reported as an empty list, so onLoadFinished still hides the progress bar.
     */
    fun updateMedias() {
        this.loadJob?.cancel()
        this.loadJob = this.scope.launch {
            try {
                val folders =
                    LoadMediaTask.loadMediaFolders(
                        option.mimeTypes ?: arrayListOf(),
                        option.blockMimeTypes ?: arrayListOf(),
                        contentResolver,
                        getString(R.string.define_label_select_all)
                    )
                this@BaseMediaSelectActivity.onLoadFinished(folders)
            } catch (ef: Exception) {
                ef.printStackTrace()
                this@BaseMediaSelectActivity.onLoadFinished(arrayListOf())
            }
        }
    }

    /**
     * 是否为音频媒体文件
     *
     */
    fun isAudio(): Boolean {
        // Only the first mime type decides; a null or empty list gives false.
        option.mimeTypes?.run {
            if (isNotEmpty() && MimeType.isAudio(this[0])) {
                return true
            }
        }
        return false
    }

    /**
     * 是否为视频媒体文件
     *
     */
    fun isVideo(): Boolean {
        // Same rule as isAudio, checking for video.
        option.mimeTypes?.run {
            if (isNotEmpty() && MimeType.isVideo(this[0])) {
                return true
            }
        }
        return false
    }

    /**
     * Needs contentAdapter, because of !!. INVISIBLE keeps the list's layout space while
     * subtitleText is shown in its place.
     */
    fun updateEmptyState() {
        if (this.contentAdapter!!.getItemCount() == 0) {
            binding.mediaList.visibility = View.INVISIBLE
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.mediaList.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
        }
    }

    /**
     * Sorts the folder's items by the current sortType and shows them with the keyword cleared.
     * The folder name goes on confirmButton, and an empty name gives empty text. Nothing happens
     * before contentAdapter exists.
     */
    fun selectFolder(folder: MediaFolder) {
        this.contentAdapter?.also { contentAdapter ->
            var folderItems = folder.items
            SortHelper.sortList(folderItems, this@BaseMediaSelectActivity.sortType)
            contentAdapter.keyword = ""
            contentAdapter.items = folderItems
            contentAdapter.notifyDataSetChanged()
            this@BaseMediaSelectActivity.updateEmptyState()

            val innerText = folder.name
            if (TextUtils.isEmpty(innerText)) {
                binding.confirmButton.text = ""
            } else {
                binding.confirmButton.text = innerText
            }
        }
    }

    /**
     * Results that arrive while the activity is finishing are ignored.
     */
    fun onLoadFinished(folders: ArrayList<MediaFolder>) {
        LogUtils.log("onLoadFinished: $folders")

        if (this@BaseMediaSelectActivity.isFinishing) {
            return
        }

        binding.progressBar.visibility = View.GONE
        folderAdapter?.also {
            it.folders = folders
            it.notifyDataSetChanged()
        }

        // With no folders only the empty state is shown; no folder is selected, and neither the
        // keyword nor the cached selection is restored.
        if (folders.isEmpty()) {
            this.updateEmptyState()
            return
        }

        // 获取缓存中结果的索引值
        var cacheFolderIndex = viewModel.selectedCount.value
        // The index is the folder position saved in onPause. Example: 4 saved with only 3 folders
        // now falls back to 0, while 2 is kept and marked in the folder adapter.
        if (cacheFolderIndex < 0 || cacheFolderIndex >= folders.size) {
            cacheFolderIndex = DEFAULT_INDEX
        }
        if (cacheFolderIndex != DEFAULT_INDEX) {
            folderAdapter!!.also { adapter ->
                if (cacheFolderIndex >= 0) {
                    val adapterFolders = adapter.folders
                    if (adapterFolders == null || cacheFolderIndex < adapterFolders.size) {
                        adapter.selectedPosition = cacheFolderIndex
                    }
                }
            }
        }
        folders[cacheFolderIndex].also {
            this@BaseMediaSelectActivity.selectFolder(it)
        }
        // A keyword restored into the search field before the folders arrived is applied again.
        val pendingKeyword = binding.searchInput.text?.toString()
        if (viewModel.selectMode.value && !pendingKeyword.isNullOrEmpty()) {
            // Setting the same text again fires the text watcher, which now has a selected folder
            // to filter; the cursor is then moved to the end.
            binding.searchInput.setText(pendingKeyword)
            binding.searchInput.setSelection(pendingKeyword.length)
        }

        // 从缓存恢复上次选中的数据
        if (viewModel.items.value.isNotEmpty()) {
            this.contentAdapter?.also {
                val cachedItems = ArrayList(viewModel.items.value)
                it.selectedItems.clear()
                it.selectedItems.addAll(cachedItems)
                it.notifyDataSetChanged()
            }
            // The selection listener is not called here, so the confirm controls are refreshed
            // directly, and the folder adapter is not given the selection.
            this.updateConfirmButton()
        }
    }

    /**
     * A caller-provided detailConfig wins. Otherwise showDetail false gives NONE, video shows
     * duration and file size, and other types show file size and resolution.
     */
    fun getDetailConfig(forVideo: Boolean): MediaDetailConfig? {
        val detailConfig = option.detailConfig
        if (detailConfig == null) {
            if (!option.showDetail) {
                return MediaDetailConfig.NONE
            }
            if (forVideo) {
                return MediaDetailConfig(
                    bottomLeft = MediaDetailField.DURATION, bottomRight = MediaDetailField.FILE_SIZE
                )
            }
            return MediaDetailConfig(
                bottomLeft = MediaDetailField.FILE_SIZE, bottomRight = MediaDetailField.RESOLUTION
            )
        }
        return detailConfig
    }

    fun animateFolderPanel() {
        // Example: a 2000 px listLayout with bars of 150 and 200 gives 1650. A folder list taller
        // than 0 animates 1650 to 0, otherwise 0 to 1650, over 250 ms, and each value goes to
        // AnimatorUpdateDispatcher with this activity.
        val panelHeight =
            binding.listLayout.height - binding.topAppBar.height - binding.bottomAppBar.height
        val animator = if (binding.folderList.height > 0) {
            ValueAnimator.ofInt(panelHeight, 0)
        } else {
            ValueAnimator.ofInt(0, panelHeight)
        }
        animator.duration = 250L
        animator.addUpdateListener(AnimatorUpdateDispatcher(0, this))
        animator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.loadJob?.cancel()
        // Cancelling the scope also cancels any child job it launched, including loadJob.
        this.scope.cancel()
        bannerAd?.destroy()
    }

    /**
     * Saves a copy of the selection and the folder position for restoring after recreation;
     * selectedCountState holds a folder position, not a count.
     */
    override fun onPause() {
        super.onPause()
        // 缓存数据
        this.contentAdapter?.also {
            viewModel.itemsState.value = ArrayList(it.selectedItems)
        }
        this.folderAdapter?.also {
            viewModel.selectedCountState.value = it.selectedPosition
        }
    }

    /**
     * bottomLayout is hidden in onCreate and decided again on every resume from
     * PermissionUtil.shouldShowVisualTips for the expected media type.
     */
    override fun onResume() {
        super.onResume()
        val floatWindow = PermissionUtil.shouldShowVisualTips(this, this.expectMediaType())
        binding.bottomLayout.visibility = if (floatWindow) View.VISIBLE else View.GONE
    }

    /**
     * Example: 3 selected gives an enabled footer button reading the select label followed by (3),
     * and 0 gives a disabled plain label. In popup mode the banner count and the select button's
     * enabled state follow the same count.
     */
    fun updateConfirmButton() {
        contentAdapter?.also {
            val selectItems = it.selectedItems.size
            if (option.showSelectPopup) {
                selectedBanner?.selectedCountText?.text =
                    getString(R.string.define_label_selected_amount, selectItems)
                selectedBanner?.selectButton?.isEnabled = selectItems > 0
            } else {
                footerButton?.let { btn ->
                    val selectText = getString(R.string.define_label_select)
                    if (selectItems > 0) {
                        btn.isEnabled = true
                        btn.text = String.format(
                            Locale.getDefault(), "%s(%d)", selectText, selectItems
                        )
                    } else {
                        btn.isEnabled = false
                        btn.text = selectText
                    }
                }
            }
        }
    }

    /**
     * Uses the first model matching sortType: titleText shows its category text, or empty text
     * when there is no category model, and cameraIcon shows its icon. With no match, both keep
     * their previous content.
     */
    fun updateSortLabel() {
        for (model in sortModels) {
            if (model.sortType == sortType) {
                val m = SortHelper.categoryModelOf(model.category)
                if (m != null) {
                    binding.titleText.text = getString(m.textResId)
                } else {
                    binding.titleText.text = ""
                }
                binding.cameraIcon.setImageResource(model.iconResId)
                break
            }
        }
    }

    /**
     * Hands the confirmed selection on.
     */
    fun sendSelectIntent(items: List<MediaStoreItem>) {
        onMultipleSelected(ArrayList(items))
    }

    /**
     * Back outside search calls onSelectionFinished(null, true), item clicks call
     * onSingleSelected, and sendSelectIntent calls onMultipleSelected.
     */
    abstract fun onSelectionFinished(selectImgList: ArrayList<MediaStoreItem>?, finished: Boolean)
    abstract fun onMultipleSelected(selectImgPaths: ArrayList<MediaStoreItem>)
    abstract fun onSingleSelected(item: MediaStoreItem)
}
