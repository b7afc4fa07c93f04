/*
 * Hosts the editor that joins at least two picked images into one strip, vertical, horizontal or
 * movie-style, and saves the result as a single image. startStitchActivity packs the images and a
 * mode value into the intent; initViews reads them, builds StitchItem objects through
 * createStitchItems and hands them to a StitchLinearLayout that rebuildStitchLayout wraps in a
 * scroll view. The stitchMode field is shared state: the title, the wordHeight value, the scroll
 * axis and the movie controls all derive from it. Switching modes, sorting, adding, replacing and
 * deleting all feed back into that one layout, and saving reads its items and writes them off the
 * main thread.
 */
package com.media.images.features.stitch.movie

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.lorretec.picker.MediaItem
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.slider.Slider
import com.luck.picture.lib.entity.LocalMedia
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.features.stitch.LongImagePreviewActivity
import com.media.images.features.stitch.StitchImageSaver
import com.media.images.features.stitch.StitchItem
import com.media.images.features.stitch.StitchMode
import com.media.images.features.stitch.StitchSortActivity
import com.media.images.models.ImageOutputFormat
import com.media.images.ui.SaveOptionsDialog
import com.media.images.widget.StitchLinearLayout
import com.garvelia.common.DialogHelper
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.media.images.imgconvert.FileNameUtils
import com.media.images.imgconvert.OnPickResultListener
import com.media.images.imgconvert.PhotoPicker
import com.lorretec.LogUtils as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieStitch2Activity : BaseActivity() {

    /**
     * Each view is resolved by findViewById on first access, so none of these may be touched
     * before the content view is in place.
     */
    val appBarLayout: AppBarLayout by lazy { findViewById(R.id.layout_appbar) }
    val topLayout: RelativeLayout by lazy { findViewById(R.id.layout_top) }
    val backButton: View by lazy { findViewById(R.id.iv_back) }
    val saveButton: View by lazy { findViewById(R.id.iv_save) }
    val containerLayout: FrameLayout by lazy { findViewById(R.id.layout_container) }
    val titleLayout: View by lazy { findViewById(R.id.layout_title) }
    val commonControlLayout: View by lazy { findViewById(R.id.layout_common_control) }
    val selectControlLayout: View by lazy { findViewById(R.id.layout_select_control) }
    val addImageButton: Button by lazy { findViewById(R.id.bt_add_image) }
    val sortButton: Button by lazy { findViewById(R.id.bt_sort) }
    val titleText: TextView by lazy { findViewById(R.id.tv_title) }
    val wordHeightLayout: View by lazy { findViewById(R.id.layout_word_height) }
    val wordHeightText: TextView by lazy { findViewById(R.id.tv_word_height) }
    val wordSlider: Slider by lazy { findViewById(R.id.sl_word) }
    val itemDeleteButton: View by lazy { findViewById(R.id.bt_item_delete) }
    val itemReplaceButton: View by lazy { findViewById(R.id.bt_item_replace) }

    /**
     * Defaults to vertical and stays so when the intent's mode value matches no StitchMode entry.
     */
    private var stitchMode: StitchMode = StitchMode.IMAGE_VERTICAL
    /**
     * Replaced by each rebuildStitchLayout call, so any reference to an older layout stops being
     * shown once the mode changes.
     */
    private var stitchLayout: StitchLinearLayout? = null

    companion object {
        /**
         * Builds one StitchItem per MediaItem and sets only its area.top, from the percentage
         * wordHeight.
         */
        fun createStitchItems(
            mediaItems: ArrayList<MediaItem>,
            wordHeight: Int = 100,
            addGap: Boolean = false
        ): ArrayList<StitchItem> {
            val stitchItems = ArrayList<StitchItem>()
            // For example, wordHeight 30 gives a gap of 0.7, and the default 100 gives 0.
            val gap = 1f - (wordHeight / 100f)
            mediaItems.forEachIndexed { index, mediaItem ->
                val stitchItem = StitchItem(mediaItem)
                // Only the first item can escape the gap: addGap true gives it top 0, addGap false
                // gives it the same gap as every later item.
                if (index == 0) {
                    if (addGap) {
                        stitchItem.area.top = 0f
                    } else {
                        stitchItem.area.top = gap
                    }
                } else {
                    stitchItem.area.top = gap
                }
                stitchItems.add(stitchItem)
            }
            return stitchItems
        }

        /**
         * The two extra keys must match the ones initViews reads back.
         */
        fun startStitchActivity(activity: Activity, images: ArrayList<MediaItem>, stitchMode: StitchMode) {
            val intent = Intent(activity, MovieStitch2Activity::class.java)
            intent.putExtra("_data_list", images)
            intent.putExtra("_mode", stitchMode.value)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_movie_stitch2
    }

    /**
     * Closes the page when the image list is missing or has fewer than two entries; otherwise it
     * wires every control to the single stitchLayout.
     */
    override fun initViews() {
        val images = intent.getParcelableArrayListExtra<MediaItem>("_data_list")
        val mode = intent.getIntExtra("_mode", StitchMode.IMAGE_VERTICAL.value)

        if (images != null && images.size >= 2) {
            setupTopBackground()

            backButton.setOnClickListener {
                onBackPressed()
            }

            // init stitchMode
            for (selectedMode in StitchMode.entries) {
                // Picks the entry whose value equals the intent value and stops at the first
                // match.
                if (selectedMode.value == mode) {
                    stitchMode = selectedMode
                    break
                }
            }
            // The mode must be settled before createStitchItems runs below, since wordHeight reads
            // stitchMode and returns the slider value only in movie mode.
            updateTitle()

            // create items
            val stitchItems = createStitchItems(images, wordHeight, true)

            // create and init StitchLinearLayout
            rebuildStitchLayout(stitchItems)

            // Only updates the number shown beside the slider while it is dragged; the layout
            // itself is changed on release.
            wordSlider.addOnChangeListener { _, value, _ ->
                wordHeightText.text = value.toInt().toString()
            }

            wordSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    // do nothing
                }

                // Applies the new height once per gesture instead of at every step of a drag.
                override fun onStopTrackingTouch(slider: Slider) {
                    val value = slider.value.toInt()
                    stitchLayout?.setMovieWordHeight(value)
                }
            })

            wordSlider.setLabelFormatter { formatSliderLabel(it) }

            addImageButton.setOnClickListener {
                // Passes 10 as the count for this pick; each picked image is appended to the end
                // of the strip.
                PhotoPicker.pickPhotos(this, 10, object : OnPickResultListener<LocalMedia>() {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        if (result.size > 0) {
                            val mediaItems = PhotoPicker.toMediaItems(result)
                            // addGap false gives even the first new item the gap, because appended
                            // images never sit at the top of the strip.
                            val stitchItems = createStitchItems(mediaItems, wordHeight, false)
                            stitchLayout?.addItems(stitchItems)
                        }
                    }

                    override fun onCancel() {
                        // do nothing
                    }
                })
            }


            sortButton.setOnClickListener {
                stitchLayout?.let {
                    val data = it.getData()
                    // Sorting opens a separate screen; its reply arrives in onSortResult through
                    // sortLauncher.
                    if (data != null) {
                        startStitchSortDialog(data)
                    }
                }
            }

            titleLayout.setOnClickListener {
                showModeMenu(it)
            }

            itemDeleteButton.setOnClickListener {
                stitchLayout?.let {
                    // Deletion is refused at two items, so the strip never drops below the minimum
                    // that initViews requires.
                    if (it.getItemCount() > 2) {
                        it.removeSelectedItem()
                        resetBottomBar()
                    } else {
                        ToastUtil.showToast(this, Toast.LENGTH_SHORT, "至少保留两张图片")
                    }
                }
            }
            itemReplaceButton.setOnClickListener {
                stitchLayout?.let {
                    PhotoPicker.pickPhotos(this, 1, object : OnPickResultListener<LocalMedia>() {
                        override fun onResult(result: ArrayList<LocalMedia?>) {
                            if (result.size > 0) {
                                val mediaItems = PhotoPicker.toMediaItems(result)
                                if (mediaItems.size > 0) {
                                    var stitchItem: StitchItem
                                    // In movie mode, a replacement at position 0 is built with
                                    // wordHeight 100, so its gap is 0 and the top image shows in
                                    // full like the first item of a fresh strip.
                                    if (isMovieMode && it.selectedPosition == 0) {
                                        val stitchItems = createStitchItems(mediaItems, 100, false)
                                        stitchItem = stitchItems[0]
                                    } else {
                                        val stitchItems = createStitchItems(
                                            mediaItems,
                                            wordHeight,
                                            false
                                        )
                                        stitchItem = stitchItems[0]
                                    }
                                    Logger.debug("item replace stitchItem: $stitchItem")
                                    it.replaceSelectedItem(stitchItem)
                                }
                            }
                        }

                        override fun onCancel() {
                            // do nothing
                        }
                    })
                }
            }
            saveButton.setOnClickListener {
                // Only a suggested name from the current time; the dialog reports back the chosen
                // name, format and quality.
                val filename = FileNameUtils.timeFileName(System.currentTimeMillis()) + ".jpg"
                val dialog = SaveOptionsDialog(this, filename, object : SaveOptionsDialog.OnSaveListener {
                    override fun onSave(
                        filenameWithExt: String,
                        imageOutputFormat: ImageOutputFormat,
                        quality: Int
                    ) {
                        Logger.debug("filenameWithExt: $filenameWithExt imageOutputFormat:$imageOutputFormat quality: $quality")
                        saveStitchImage(filenameWithExt, imageOutputFormat, quality)
                    }
                })
                dialog.show()
            }
        } else {
            // fewer than two images, close the page.
            finish()
        }
    }

    /**
     * Created with the activity and reattached to each new layout, so selecting an item swaps the
     * bottom bars and clearing the selection restores them.
     */
    private val itemSelectListener = object : StitchLinearLayout.OnItemSelectedChangeListener {
        override fun onItemSelected(view: View, selected: Boolean) {
            if (selected) {
                enterSelectionMode()
            } else {
                resetBottomBar()
            }
        }
    }

    /**
     * Throws away the current view tree and builds a fresh StitchLinearLayout for the current
     * mode; the items are applied only after its first layout pass.
     */
    private fun rebuildStitchLayout(items: ArrayList<StitchItem>) {
        containerLayout.removeAllViews()

        // Horizontal mode scrolls sideways with content sized to its own width; every other mode
        // scrolls vertically.
        if (stitchMode == StitchMode.IMAGE_HORIZONTAL) {
            // container is scrollView
            val container = HorizontalScrollView(this)
            stitchLayout = StitchLinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            val containerHeight = UiUtil.getScreenResolution(this).height
            // Insets the row by a tenth of the screen height above and below, e.g. a height of
            // 2400 gives 240 px each side.
            val layoutMargin = (containerHeight * 0.1f).toInt()
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(0, layoutMargin, 0, layoutMargin)
            container.addView(stitchLayout!!, layoutParams)
            containerLayout.addView(
                container,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            // container is scrollView
            val container = NestedScrollView(this)
            stitchLayout = StitchLinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
            }
            // Vertical and movie strips fill the width minus 16 dp on each side.
            val margin = UiUtil.dpToPx(this, 16f)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(margin, 0, margin, 0)
            container.addView(stitchLayout!!, layoutParams)
            containerLayout.addView(
                container,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        // Shows the word-height control only in movie mode.
        if (stitchMode == StitchMode.IMAGE_MOVIE) {
            setSelectControlVisibility(View.VISIBLE)
        } else {
            setSelectControlVisibility(View.GONE)
        }

        // Defers setData until the new layout has been through a layout pass.
        stitchLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the items are set and the scroll applied only once, not on
                // every later layout.
                stitchLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // The posted scroll below runs after this data has been laid out, so
                // defaultScrollDistance can reflect the new content.
                stitchLayout?.setData(items)
                // scroll content to default position
                stitchLayout!!.post {
                    scrollToDefaultPosition()
                }
            }
        })

        // A new layout needs the listener again; without this line selecting an item would not
        // swap the bottom bars.
        stitchLayout?.onItemSelectedChangeListener = itemSelectListener

        // Kept invisible until its measured height is known, so it cannot flash on screen before
        // it is moved off the bottom.
        selectControlLayout.visibility = View.INVISIBLE
        selectControlLayout.post {
            // 初始偏移至屏幕底部（使用实际高度）
            selectControlLayout.translationY = selectControlLayout.height.toFloat()

            // 显示控制栏
            selectControlLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Scrolls along the axis that matches the scroll view chosen in rebuildStitchLayout.
     */
    private fun scrollToDefaultPosition() {
        val parent = stitchLayout!!.parent
        if (parent is NestedScrollView) {
            parent.scrollBy(0, stitchLayout!!.defaultScrollDistance)
        } else if (parent is HorizontalScrollView) {
            parent.scrollBy(stitchLayout!!.defaultScrollDistance, 0)
        }
    }

    /**
     * Fills the top bar with the surface-variant color at elevation 8, with the theme's elevation
     * overlay applied.
     */
    private fun setupTopBackground() {
        val background = MaterialShapeDrawable()
        background.setFillColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.md_theme_light_surfaceVariant)
            )
        )
        background.initializeElevationOverlay(this)
        background.elevation = 8f
        ViewCompat.setBackground(topLayout, background)
    }

    /**
     * Decides whether wordHeight uses the slider and how replacing the first item is handled.
     */
    val isMovieMode: Boolean
        get() {
            return this.stitchMode == StitchMode.IMAGE_MOVIE
        }

    /**
     * Set the stitch mode.
     *
     * @param mode the stitch mode
     */
    fun setStitchMode(mode: StitchMode) {
        // Ignores a choice of the mode already in use, and does nothing before a layout exists.
        if (this.stitchMode.value != mode.value) {
            // 保存当前所有的 items 数据，避免重建时丢失
            stitchLayout?.let { layout ->
                this.stitchMode = mode
                // Only each item's image is carried over, so every area setting is rebuilt from
                // the current word height.
                val images = ArrayList<MediaItem>()
                layout.getData().forEach { item ->
                    images.add(item.image)
                }
                // The mode is already updated above, so wordHeight here follows the new mode: 100
                // unless the new mode is movie.
                val stitchItems = createStitchItems(images, wordHeight, true)
                updateTitle()
                rebuildStitchLayout(stitchItems)
            }
        }
    }

    private fun updateTitle() {
        titleText.text = when (stitchMode) {
            StitchMode.IMAGE_VERTICAL -> {
                getString(R.string.title_stitch_vertical)
            }
            StitchMode.IMAGE_HORIZONTAL -> {
                getString(R.string.title_stitch_horizontal)
            }
            StitchMode.IMAGE_MOVIE -> {
                getString(R.string.title_stitch_movie)
            }
        }
    }

    /**
     * Shows a popup menu with stitch mode options.
     *
     * @param anchor The view that is used to show the popup menu.
     */
    fun showModeMenu(anchor: View) {
        // Every menu click returns true and is consumed, including ids that match no mode.
        PopupMenu(this, anchor).apply {
            menuInflater.inflate(R.menu.menu_stitch_mode, menu)
            setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.stitch_vertical -> {
                        setStitchMode(StitchMode.IMAGE_VERTICAL)
                    }
                    R.id.stitch_horizontal -> {
                        setStitchMode(StitchMode.IMAGE_HORIZONTAL)
                    }
                    R.id.stitch_movie -> {
                        setStitchMode(StitchMode.IMAGE_MOVIE)
                    }
                }
                true
            }
            show()
        }
    }

    /**
     * Percentage of each image shown in the strip; 100 outside movie mode, which makes
     * createStitchItems set every gap to 0.
     */
    val wordHeight: Int
        get() {
            if (isMovieMode) {
                return wordSlider.value.toInt()
            } else {
                return 100
            }
        }

    /**
     * Despite its name, this only controls the word-height control, which stays GONE outside movie
     * mode whatever value is passed.
     */
    private fun setSelectControlVisibility(visibility: Int) {
        if (stitchMode == StitchMode.IMAGE_MOVIE) {
            wordHeightLayout.visibility = visibility
        } else {
            wordHeightLayout.visibility = View.GONE
        }
    }

    /**
     * Slides the view down by its own height over 300 ms, leaving it laid out but off the bottom
     * edge.
     */
    fun hideBottomView(view: View) {
        view.animate()
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(300)
            .translationY(view.height.toFloat())
            .start()
    }

    /**
     * Returns the view to its laid-out position over the same 300 ms curve.
     */
    fun showBottomView(view: View) {
        view.animate()
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(300)
            .translationY(0f)
            .start()
    }

    /**
     * Restores the normal bar after a selection ends or an item is deleted.
     */
    private fun resetBottomBar() {
        hideBottomView(selectControlLayout)
        showBottomView(commonControlLayout)
        setSelectControlVisibility(View.VISIBLE)
    }

    /**
     * INVISIBLE rather than GONE keeps the word-height control's space, so the layout around it
     * does not shift while an item is selected.
     */
    private fun enterSelectionMode() {
        hideBottomView(commonControlLayout)
        showBottomView(selectControlLayout)
        setSelectControlVisibility(View.INVISIBLE)
    }

    /**
     * Passes the current items under the same key that onSortResult reads back.
     */
    private fun startStitchSortDialog(input: ArrayList<StitchItem>) {
        val intent = Intent(this, StitchSortActivity::class.java)
        intent.putParcelableArrayListExtra("_data_list", input)
        sortLauncher.launch(intent)
    }

    private fun formatSliderLabel(value: Float): String {
        return value.toInt().toString()
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity starts.
     */
    private val sortLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSortResult(result)
    }

    /**
     * Only an OK result with a non-empty list replaces the layout's data; a cancel or an empty
     * reply leaves the strip unchanged.
     */
    private fun onSortResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val sortedList = data.getParcelableArrayListExtra<StitchItem>("_data_list") ?: ArrayList()
                if (sortedList.isNotEmpty()) {
                    stitchLayout?.setData(sortedList)
                } else {
                    Logger.warn("sortLauncher result is empty.")
                }
            }
        }
    }

    /**
     * Does nothing when there is no layout or no item; otherwise it renders on the IO dispatcher
     * and returns to the main thread for the dialog and the next step.
     */
    private fun saveStitchImage(filename: String, format: ImageOutputFormat, quality: Int) {
        val layout = stitchLayout ?: return
        val items = layout.getData()
        if (items.isEmpty()) return

        // Shown before the coroutine starts and dismissed on the main thread whatever the outcome.
        val loadingDialog = DialogHelper.createLoadingDialog(this, "")
        loadingDialog.show()

        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed mid-save.
        lifecycleScope.launch(Dispatchers.IO) {
            val saver =
                StitchImageSaver(this@MovieStitch2Activity)

            // A fixed value passed to the saver as wordPixel; it does not depend on the slider.
            val wordPx = 1200

            val uri = saver.save(
                stitchedItems = items,
                stitchMode = stitchMode,
                wordPixel = wordPx,
                filename = filename,
                format = format,
                quality = quality
            )

            // Dialog, toast and navigation all touch views, so they must run back on the main
            // thread.
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()

                // A null uri is the saver's only failure signal here; any non-null uri opens the
                // preview.
                if (uri == null) {
                    ToastUtil.showToast(this@MovieStitch2Activity, Toast.LENGTH_SHORT, "保存失败")
                } else {
                    // 跳转预览
                    LongImagePreviewActivity.start(this@MovieStitch2Activity, uri)
                }
            }
        }
    }
}
