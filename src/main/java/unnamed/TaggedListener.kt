/*
 * Routes several Android and Material callbacks through one class, choosing the concrete behaviour
 * from the integer kind and the target object given at construction. Each callback casts target to
 * the type that its kind expects, so a kind paired with the wrong target fails with a
 * ClassCastException at call time. onRefresh, onCropParamsChanged and onMenuItemClick ignore kind
 * and always assume one target type. In the other callbacks, unmatched kinds fall to a default
 * branch, which assumes a target type except in the insets listener, where it throws.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.text.StaticLayout
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.SPUtils
import com.github.daldeno.preview.ImagePreviewDialogActivity
import com.github.croper.OnCropParamsChangeListener
import com.github.lorlezo.BaseMediaSelectActivity
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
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
 * One instance serves as whichever listener interface it is registered for, so the caller must
 * pick a kind that the relevant callback understands and pass the matching target.
 */
class TaggedListener(
    val kind: Int,
    val target: Any,
) : TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener, LabelFormatter, ActivityResultCallback<Any?>,
    PopupMenu.OnMenuItemClickListener, OnCropParamsChangeListener, OnStartDragListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // The tab position i is used directly as a list or array index, so the titles source must
        // have at least as many entries as the mediator creates tabs.
        when (kind) {
            2 -> {
                tab.setText(
                    (target as AddWatermark2Activity).pagerAdapter.titles.get(i) as String,
                )
            }

            // Here target is a plain String array rather than an adapter.
            16 -> {
                tab.setText((target as Array<String>).get(i))
            }

            else -> tab.setText((target as ArrayList<*>).get(i) as CharSequence)
        }
    }

    /**
     * Formats slider labels: kind 5 shows a percentage of the fragment's file size, and every
     * other kind shows a speed from the dialog.
     */
    override fun getFormattedValue(f: Float): String {
        when (kind) {
            5 -> {
                val fileSize: Long = (target as AutoGIFCompressFragment).fileSize
                // A size of zero or below returns an empty label, which also avoids dividing by
                // zero.
                if (fileSize > 0) {
                    // Example: f = 512000 with fileSize = 1024000 gives 50.0, printed as "50%".
                    // String.format uses the default locale.
                    return String.format("%.0f%%", ((f / fileSize) * 100.0f))
                }
                return ""
            }

            else -> {
                val dialog = target as SpeedBottomActionDialog
                // The value is truncated, clamped to 1..59 and shifted to a zero-based index. For
                // example, 0.7 becomes 0, clamps to 1 and reads index 0. 75 clamps to 59 and reads
                // index 58, so SPEED_VALUES needs at least 59 entries.
                val value = f.toInt()
                return SpeedBottomActionDialog.Companion.formatSpeed(
                    SpeedBottomActionDialog.SPEED_VALUES[value.coerceIn(1, 59) - 1],
                ) + " " + dialog.activity.getString(R.string.fps)
            }
        }
    }

    /**
     * Every refresh reloads the whole GIF list, whatever kind was given.
     */
    override fun onRefresh() {
        (target as GIFsFragment).loadGifs()
    }

    override fun onActivityResult(
        result: Any?,
    ) {
        // The runtime type of result depends on kind: a nullable Uri, a Uri list or an
        // ActivityResult.
        when (kind) {
            7 -> {
                val uri = result as Uri?
                LogUtils.log("on single media result: $uri")
                if (uri != null) {
                    val activity = target as BaseMediaSelectActivity
                    // If the query returns null, nothing is selected, and the callback ends
                    // silently.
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
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val updateResults = activityResult.data
                        ?.getParcelableArrayListExtra<BatchItemResult>("batch_detail_updated_results")
                    if (updateResults != null) {
                        // The list is cleared and refilled in place, so the view model keeps the
                        // same list object.
                        it.viewModel.results.clear()
                        it.viewModel.results.addAll(updateResults)
                        val list: List<BatchItemResult> = it.viewModel.results
                        // Close the screen once no item of the batch is successful
                        if (list.none { item -> item.success }) {
                            it.finish()
                        }
                    }
                }
            }

            else -> {
                (target as StickerManageActivity).let {
                    // Every kind not matched above is treated as a sticker import with a Uri list.
                    LogUtils.log("StickerManageActivity OpenMultipleDocuments result: " + (result as List<Uri>).size)
                    it.stickerImportHelper.handleSelectedImages(result)
                }
            }
        }
    }

    /**
     * The crop coordinates are forwarded unchanged to the controller.
     */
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
        // Other menu items return false so they stay unhandled here.
        if (item.itemId != R.id.multi_image_picker_menu_action_duplicate_filenames) return false
        // Flips the checkbox, saves the new state under the preference key, then rebinds the whole
        // grid to show or hide file names.
        val checked = !item.isChecked
        item.isChecked = checked
        SPUtils.put(activity, "_multi_image_filename", checked)
        activity.multiImageAdapter.showFileName = checked
        activity.multiImageAdapter.notifyDataSetChanged()
        return true
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                (target as AddTextBottomPanelController).let {
                    val keyboardHeight = windowInsetsCompat.getInsets(8).bottom
                    LogUtils.log("Keyboard Height: $keyboardHeight")

                    val navHeight = windowInsetsCompat.getInsets(2).bottom
                    val hasNavBar = navHeight > 0
                    LogUtils.log("Keyboard HasNavBar = $hasNavBar, navHeight = $navHeight")
                    // popupShown makes this resize run once. Later inset passes leave the height
                    // alone until the controller clears the flag.
                    if (keyboardHeight > 0 && it.panelView.getVisibility() == 0 && !it.popupShown) {
                        // Example: panelHeight 800, keyboardHeight 900, minPanelHeight 100 and
                        // navHeight 48 give 800 + 100 - 48 = 852.
                        it.heightMode =
                            minOf(it.panelHeight, keyboardHeight) + it.minPanelHeight - navHeight
                        val layoutParams = it.panelView.getLayoutParams()
                        layoutParams.height = it.heightMode
                        it.panelView.setLayoutParams(layoutParams)
                        it.popupShown = true
                    }
                    // Passes the insets on to the view's default handling after any resize.
                    return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat)
                }
            }

            3 -> {
                val contentView = target as View
                val insets = windowInsetsCompat.getInsets(519)
                val bottom = insets.bottom
                // The outer view takes the left, top and right insets, and its bottom padding is
                // reset to 0.
                view.setPadding(insets.left, insets.top, insets.right, 0)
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
                // Returns the insets as received so that child views still see them.
                return windowInsetsCompat
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
