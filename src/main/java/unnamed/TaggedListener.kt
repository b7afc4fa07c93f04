package unnamed

import android.net.Uri
import android.text.StaticLayout
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigationevent.OnBackCompletedFallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.SPUtils
import com.github.daldeno.features.doc.DocTab
import com.github.daldeno.features.doc.SimpleDocsActivity
import com.github.daldeno.preview.ImagePreviewDialogActivity
import com.github.croper.OnCropParamsChangeListener
import com.github.lorlezo.BaseMediaSelectActivity
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.internal.StaticLayoutBuilderConfigurer
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.garvelia.common.addtext.AddTextBottomPanelController
import com.garvelia.common.recyclerview.OnStartDragListener
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.custom.FontManageActivity
import com.garvelia.gif.custom.StickerManageActivity
import com.garvelia.gif.feature.GifCompressorActivity
import com.garvelia.gif.feature.batch.GifBatchResultActivity
import com.garvelia.gif.feature.compress.AutoGIFCompressFragment
import com.garvelia.gif.feature.gifmaker.actions.CropController
import com.garvelia.gif.feature.gifmaker.bottom.SpeedBottomActionDialog
import com.garvelia.gif.feature.main.BaseMainActivity
import com.garvelia.gif.feature.main.files.GIFsFragment
import com.garvelia.gif.feature.watermark.AddWatermark2Activity

/**
 * One object serves many callback interfaces, and `kind` picks the branch in methods that switch
 * on it. `target` is cast to whatever that branch expects, so a mismatched `kind`/`target` pair
 * throws ClassCastException.
 */
class TaggedListener(
    val kind: Int,
    val target: Any,
) : TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener, TextFieldState.NotifyImeListener, LabelFormatter,
    NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Any?>,
    PopupMenu.OnMenuItemClickListener, AccessibilityViewCommand,
    OnCropParamsChangeListener, OnStartDragListener,
    SwipeRefreshLayout.OnRefreshListener, MaterialShapeDrawable.OnCornerSizeChangeListener,
    OnBackCompletedFallback, ObserverHandle, StaticLayoutBuilderConfigurer {

    /**
     * Positions index straight into the backing array or list, so a position past its end throws
     * IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        when (kind) {
            0 -> {
                // Sets the icon resource for this position on the tab
                val iconRes = (target as IntArray)[i]

                if (tab.f != null) {
                    val icon = AppCompatResources.a(tab.f!!.getContext(), iconRes)
                    tab.a = icon
                    val tabLayout = tab.f!!
                    if (tabLayout.A == 1 || tabLayout.D == 2) {
                        tabLayout.r(true)
                    }
                    val tabView = tab.g
                    if (tabView != null) {
                        tabView.d()
                    }
                } else {
                    // A tab with no parent layout gets no icon and fails here.
                    throwIllegalArgumentMessage("Tab not attached to a TabLayout")
                }
            }

            2 -> {
                tab.b(
                    (target as AddWatermark2Activity).pagerAdapter.titles.get(i) as String,
                )
            }

            15 -> {
                val ctx = target as GifCompressorActivity
                // Only position 0 is the compress tab; every other position gets the batch title.
                tab.b(if (i == 0) ctx.getString(R.string.tab_compress) else ctx.getString(R.string.tab_batch))
            }

            16 -> {
                tab.b((target as Array<String>).get(i))
            }

            20 -> tab.b((((target as SimpleDocsActivity).docs.getTabs().get(i)) as DocTab).getTitle())

            else -> tab.b((target as ArrayList<*>).get(i) as CharSequence)
        }
    }

    override fun d(item: MenuItem) {
        val activity = target as BaseMainActivity
        val i: Int
        when (item.itemId) {
            R.id.page_decompilation -> {
                i = 2
            }

            R.id.page_file -> {
                i = 0
            }

            R.id.page_gif -> {
                i = 1
            }

            else -> return
        }
        activity.getBinding().viewPager.setCurrentItem(i)
    }

    override fun getFormattedValue(f: Float): String {
        when (kind) {
            5 -> {
                val fileSize: Long = (target as AutoGIFCompressFragment).getFileSize()
                // A zero or negative size gives an empty label instead of an infinite or NaN
                // percentage.
                if (fileSize > 0) {
                    // Example: f = 250 and fileSize = 1000 gives "25%".
                    return String.format("%.0f%%", ((f / fileSize) * 100.0f))
                }
                return ""
            }

            else -> {
                val dialog = target as SpeedBottomActionDialog
                // Truncation then clamping to 1..59 keeps the index in 0..58, so SPEED_VALUES
                // needs at least 59 entries. Example: f = 0.7 gives index 0, and f = 75 gives
                // index 58.
                val value = f.toInt()
                return SpeedBottomActionDialog.Companion.formatSpeed(
                    SpeedBottomActionDialog.SPEED_VALUES[value.coerceIn(1, 59) - 1],
                ) + " " + dialog.activity.getString(R.string.fps)
            }
        }
    }

    override fun onRefresh() {
        (target as GIFsFragment).loadGifs()
    }

    override fun onActivityResult(
        result: Any?,
    ) {
        when (kind) {
            7 -> {
                val uri = result as Uri?
                LogUtils.log("on single media result: $uri")
                if (uri != null) {
                    val activity = target as BaseMediaSelectActivity
                    UriQueryManager.queryMediaInfo(activity, uri, null, false)?.let {
                        activity.onSingleSelected(MediaStoreItem(uri, it))
                    }
                }
            }

            11 -> (target as FontManageActivity).let {
                val uris = result as List<Uri>
                it.importFontUris(uris)
            }

            14 -> (target as GifBatchResultActivity).let {
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. Cancelled results, or results without the extra, leave
                // the list untouched.
                if (activityResult.resultCode == -1) {
                    val updateResults = activityResult.data
                        ?.getParcelableArrayListExtra<BatchItemResult>("batch_detail_updated_results")
                    if (updateResults != null) {
                        // The list is replaced wholesale rather than merged, so entries missing
                        // from the returned list are dropped.
                        it.getViewModel().results.clear()
                        it.getViewModel().results.addAll(updateResults)
                        val list: List<BatchItemResult> = it.getViewModel().results
                        // Close the screen once no item of the batch is successful
                        if (list.none { item -> item.success }) {
                            it.finish()
                        }
                    }
                }
            }

            else -> {
                (target as StickerManageActivity).let {
                    LogUtils.log("StickerManageActivity OpenMultipleDocuments result: " + (result as List<Uri>).size)
                    it.stickerImportHelper.handleSelectedImages(result)
                }
            }
        }
    }

    override fun configure(builder: StaticLayout.Builder) {
        builder.setBreakStrategy(
            (target as TextInputLayout).u.breakStrategy,
        )
    }

    override fun onCropParamsChanged(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        (target as CropController).applyCropRect(left, top, right, bottom)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as BaseMultiImagePickerActivity
        // Returning false lets other items reach other handlers.
        if (item.itemId != R.id.multi_image_picker_menu_action_duplicate_filenames) return false
        val checked = !item.isChecked
        item.isChecked = checked
        // The new state is stored before the adapter changes. notifyDataSetChanged rebinds every
        // row so all of them show or hide the name.
        SPUtils.put(activity, "_multi_image_filename", checked)
        activity.multiImageAdapter.showFileName = checked
        activity.multiImageAdapter.notifyDataSetChanged()
        return true
    }

    override fun onCornerSizeChange(f: Float) {
        val button = target as MaterialButton
        // Example: f = 100 gives 11. The check below skips the work when the value is unchanged.
        val size = (f * 0.11f).toInt()
        if (button.x != size) {
            button.x = size
            button.j()
            button.invalidate()
        }
    }

    override fun dispose() {
        val observer = target as Function2<*, *, *>
        // The list is rebuilt and its reference swapped under the lock, so code already iterating
        // the old list never sees it change.
        synchronized(SnapshotKt.c) {
            val observers = SnapshotKt.h
            // Capacity starts at the current size when it is known, else 10.
            val remaining = ArrayList<Any?>(if (observers is Collection<*>) observers.size else 10)
            var removed = false
            for (item in observers) {
                // Only the first matching observer is dropped
                if (!removed && item == observer) {
                    removed = true
                } else {
                    remaining.add(item)
                }
            }
            SnapshotKt.h = remaining
        }
    }

    override fun c(view: View): Boolean {
        val dragHandle = target as BottomSheetDragHandleView
        return dragHandle.c()
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                (target as AddTextBottomPanelController).let {
                    val keyboardHeight = windowInsetsCompat.e(8).d
                    LogUtils.log("Keyboard Height: $keyboardHeight")

                    val navHeight = windowInsetsCompat.e(2).d
                    val hasNavBar = navHeight > 0
                    LogUtils.log("Keyboard HasNavBar = $hasNavBar, navHeight = $navHeight")
                    // 0 is View.VISIBLE. The popupShown flag makes this resize run only once, not
                    // on every later inset dispatch.
                    if (keyboardHeight > 0 && it.getPanelView().getVisibility() == 0 && !it.getPopupShown()) {
                        // Example: panel 900, keyboard 800, min 200, nav 100 gives 800 + 200 - 100
                        // = 900.
                        it.setHeightMode(
                            minOf(it.getPanelHeight(), keyboardHeight) + it.getMinPanelHeight() - navHeight,
                        )
                        val layoutParams = it.getPanelView().getLayoutParams()
                        layoutParams.height = it.getHeightMode()
                        it.getPanelView().setLayoutParams(layoutParams)
                        it.setPopupShown(true)
                    }
                    return ViewCompat.x(view, windowInsetsCompat)
                }
            }

            3 -> {
                val contentView = target as View
                val insets = windowInsetsCompat.e(519)
                val bottom = insets.d
                // Bottom padding is forced to 0 here so the bottom inset is not applied twice.
                view.setPadding(insets.a, insets.b, insets.c, 0)
                // The bottom inset goes to the content instead of the outer view
                if (contentView is MaterialCardView) {
                    contentView.setContentPadding(
                        contentView.contentPaddingLeft,
                        contentView.contentPaddingTop,
                        contentView.contentPaddingRight,
                        bottom,
                    )
                } else {
                    contentView.setPadding(
                        contentView.paddingLeft,
                        contentView.paddingTop,
                        contentView.paddingRight,
                        bottom,
                    )
                }
                // The insets are returned as received, so child views still get them.
                return windowInsetsCompat
            }

            else -> {
                (target as ImagePreviewDialogActivity).let {
                    val insets = windowInsetsCompat.e(519)
                    val top = insets.b
                    val bottom = insets.d
                    // Translation moves the bars without a new layout pass. The top bar moves down
                    // by the top inset and the bottom bar moves up by the bottom inset.
                    it.binding.topBar.setTranslationY(top.toFloat())
                    it.binding.bottomBar.setTranslationY((-bottom).toFloat())
                    return windowInsetsCompat
                }
            }
        }
    }
}
