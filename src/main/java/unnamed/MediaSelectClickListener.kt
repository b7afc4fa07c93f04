/*
 * Serves the click handlers of BaseMediaSelectActivity, one per mode value. Each mode reads the
 * activity's adapters, binding, options or launchers and then calls one activity or panel method,
 * so the activity must have set up those members before a click. Modes 0, 6 and the final branch
 * do nothing until the folder adapter exists and holds items. Mode 1 toggles the selected-media
 * panel, and modes 2 and 3 both send the current selection.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.github.lorlezo.BaseMediaSelectActivity
import com.github.lorlezo.SortTypeSelectListener
import com.github.lorlezo.SortDialog

class MediaSelectClickListener(
    val activity: BaseMediaSelectActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = activity
        when (mode) {
            0 -> {
                val folderAdapter = activity.folderAdapter
                // With no folder adapter or no folders loaded, the click is ignored.
                if (folderAdapter != null && folderAdapter.itemCount != 0) {
                    activity.animateFolderPanel()
                }
            }

            1 -> {
                val panel = activity.selectedMediaPanel
                // A visible panel is hidden; any other state falls through to the show path.
                if (panel != null && panel.visibility == View.VISIBLE) {
                    panel.hide()
                } else if (panel != null) {
                    val itemsProvider = panel.selectedItemsGetter
                    if (itemsProvider != null) {
                        val items = itemsProvider() as List<*>?
                        if (items != null && !items.isEmpty() && !panel.isHiding) {
                            panel.adapter?.notifyDataSetChanged()
                            val binding = panel.binding
                            // Let the panel content take its natural height before showing it
                            val layoutParams = binding.mediaList.layoutParams
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.mediaList.layoutParams = layoutParams
                            panel.visibility = View.VISIBLE
                            // The listener learns the panel is visible before the animation
                            // runnable is queued.
                            panel.visibilityListener?.invoke(true)
                            // post queues the runnable on the panel's message queue, so it runs
                            // after this click handler returns rather than inline.
                            panel.post(PanelAnimationRunnable(panel, 1))
                        }
                    }
                }
            }

            2 -> {
                val contentAdapter = activity.contentAdapter
                // A missing content adapter sends an empty list instead of skipping the send.
                activity.sendSelectIntent(if (contentAdapter == null) ArrayList() else contentAdapter.selectedItems)
            }

            3 -> {
                val contentAdapter = activity.contentAdapter
                activity.sendSelectIntent(if (contentAdapter == null) ArrayList() else contentAdapter.selectedItems)
            }

            4 -> {
                // 跳转到设置
                val launcher = activity.startActivityLauncher!!
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package scheme with the app's own package name targets this app's details
                // page in system settings.
                i.data = Uri.fromParts("package", activity.packageName, null)
                launcher.launch(i)
            }

            5 -> {
                // 返回
                val binding = activity.binding
                // While loading is shown, back cancels the load and reloads the selected folder if
                // there is one. Otherwise it goes on to the back dispatcher.
                if (binding.loadingLayout.visibility == View.VISIBLE) {
                    activity.hideSearchInput()
                    // Nothing is reloaded when no folder is selected, though the search input is
                    // still hidden.
                    activity.folderAdapter?.selectedFolder?.let { selectedFolder ->
                        activity.selectFolder(selectedFolder)
                    }
                } else {
                    // Routing through the dispatcher lets any registered back callbacks run before
                    // the default back handling.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            6 -> {
                // 目录列表
                val folderAdapter = activity.folderAdapter
                if (folderAdapter != null && folderAdapter.itemCount != 0) {
                    activity.showSearchInput()
                }
            }

            7 -> {
                val options = activity.option
                val mimeTypes = options.mimeTypes
                val mimeType = if (!mimeTypes.isNullOrEmpty()) mimeTypes[0] else "image/*"
                // galleryLauncher must be set first, or !! throws.
                activity.galleryLauncher!!.launch(mimeType)
            }

            8 -> {
                // 清空输入内容
                val binding = activity.binding
                binding.searchInput.setText("")
            }

            else -> {
                val folderAdapter = activity.folderAdapter
                if (folderAdapter != null && folderAdapter.itemCount != 0) {
                    // The listener receives the activity, so the chosen sort type is applied back
                    // to it.
                    SortDialog.showSortDialog(
                        activity,
                        activity.style,
                        activity.sortCategories,
                        activity.sortType,
                        SortTypeSelectListener(activity),
                    )
                }
            }
        }
    }
}
