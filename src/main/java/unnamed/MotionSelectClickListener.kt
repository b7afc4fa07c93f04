/*
 * Dispatches clicks on the motion select screen by caseIndex and runs each action on
 * BaseMotionSelectActivity. The folder drawer, search and sort open only when folderAdapter exists
 * and has items. The other branches toggle the selected-media preview panel, refill the content
 * list from contentAdapter's medias, open the app details settings page, clear the search box, or
 * handle the back action.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.github.lorlezo.BaseMotionSelectActivity
import com.github.lorlezo.SortDialog
import kotlinx.coroutines.launch
import java.util.ArrayList

class MotionSelectClickListener(
    val activity: BaseMotionSelectActivity,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            when (caseIndex) {
                0 -> {
                    val adapter = folderAdapter
                    if (adapter != null && adapter.itemCount != 0) showFolderDrawer()
                }

                // Toggle the selected-media preview panel
                1 -> {
                    val shownPanel: View? = previewPanel
                    // A visible panel is closed by scrolling it down. Otherwise it opens only if
                    // mediasProvider returns a non-empty list and pan.isShowing is false.
                    if (shownPanel != null && shownPanel.visibility == View.VISIBLE) {
                        previewPanel?.scrollDownClose()
                    } else {
                        val pan = previewPanel
                        if (pan != null) {
                            val provider = pan.mediasProvider
                            if (provider != null) {
                                // The provider's result is cast to a nullable List, so a null
                                // result skips opening, but a non-list result throws.
                                val list = provider.invoke() as List<*>?
                                if (list != null && !list.isEmpty() && !pan.isShowing) {
                                    pan.mediaAdapter?.j()
                                    val panelBinding = pan.binding
                                    val params = panelBinding.rvSelectedMedias.layoutParams
                                    // The height is set to WRAP_CONTENT and the params are
                                    // assigned back, because assigning layoutParams is what asks
                                    // the view to lay itself out again with the new height.
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT

                                    panelBinding.rvSelectedMedias.layoutParams = params
                                    pan.visibility = View.VISIBLE
                                    pan.onVisibilityChange?.invoke(true)
                                    // The runnable is posted instead of run directly, so it
                                    // executes on a later pass of the view's message queue, after
                                    // the visibility change above.
                                    pan.post(SelectedPanelRunnable(pan, 1))
                                }
                            }
                        }
                    }
                }
                // Cases 2 and 3 do the same thing: they rebuild the content list from the
                // adapter's current medias, or from an empty list when contentAdapter is null.
                2 -> setRcvContent(
                    contentAdapter?.medias ?: ArrayList()
                )
                3 -> setRcvContent(
                    contentAdapter?.medias ?: ArrayList()
                )
                // Open this app's system settings page
                4 -> rpForPerm.launch(
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI points the settings screen at this app. The result comes
                        // back through rpForPerm.
                        data = Uri.fromParts("package", activity.packageName, null)
                    })
                // While the search bar is visible, this leaves search, returns to the drawer
                // content and reloads the folder only if closeCurrent() returns non-null.
                // Otherwise c().d() runs.
                5 -> if (binding.isSearch.visibility == View.VISIBLE) {
                    backToDrawerContent()
                    folderAdapter?.closeCurrent()?.let { loadFolder(it) }
                } else {
                    c().d()
                }
                6 -> {
                    val adapter = folderAdapter
                    if (adapter != null && adapter.itemCount != 0) showSearch()
                }

                // Clear the search box
                7 -> binding.etSearch.setText("")

                // Open the sort dialog
                else -> {
                    val adapter = folderAdapter
                    if (adapter != null && adapter.itemCount != 0) {
                        SortDialog.show(
                            activity,
                            style,
                            sortChoice,
                            isDescending,
                        ) {
                            // The work after sorting runs as one coroutine in drawerScope, so the
                            // list refresh, the title update and the scroll to the first item
                            // happen in that order.
                            drawerScope.launch {
                                setRcvContent(contentAdapter?.medias ?: ArrayList())
                                updateTitle()
                                mDrawerLayout?.activeContent?.smoothScrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }
}
