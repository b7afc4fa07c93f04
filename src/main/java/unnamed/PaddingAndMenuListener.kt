/*
 * Acts as either a popup-menu handler or a window-insets handler, depending on which callback the
 * framework invokes. The two untyped constructor values are cast to what that callback needs. For
 * menu clicks, mode 1 deletes or renames a font on a font-management screen, and any other mode
 * deletes a draft directory from a draft list. The insets callback ignores the mode: the first
 * view gets the top system-bar inset and the second gets the bottom one. In both delete paths the
 * file is removed from disk before the matching adapter item is removed and notified.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.lorretec.file.FileX
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import com.garvelia.common.addtext.FontItem
import com.garvelia.gif.custom.FontManageActivity
import com.garvelia.gif.feature.gifmaker.draft.GIFSpaceFragment
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel

import java.io.File

class PaddingAndMenuListener(
    private val mode: Int,
    private val firstView: Any,
    private val secondView: Any
) : OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (mode == 1) {
            val activity = firstView as FontManageActivity
            val fontItem = secondView as FontItem
            val menuId = menuItem.itemId

            when (menuId) {
                R.id.action_delete -> {
                    val fontManager = activity.fontManager
                    // This one boolean decides both whether the saved order is rewritten and which
                    // toast appears. File.delete also returns false when the file is already gone.
                    val success = File(fontItem.localPath).delete()
                    if (success) {
                        // Save the order of the remaining font files
                        val updatedItems = fontManager.listFontItems()
                        // Only bare file names are stored, in the order listFontItems returns
                        // them. For example, two remaining fonts yield a two-entry list of their
                        // names.
                        val order = ArrayList<String>(updatedItems.size)
                        val itIter = updatedItems.iterator()
                        while (itIter.hasNext()) {
                            order.add(File((itIter.next() as FontItem).localPath).name)
                        }
                        fontManager.saveFontOrder(order)
                    }
                    if (success) {
                        val deleteAdapter = activity.fontAdapter
                        val items = deleteAdapter.items
                        // The clicked item is found by equality. If it is not in the list (-1),
                        // the list is left as is but the success toast still shows.
                        val pos = items.indexOf(fontItem)
                        if (pos != -1) {
                            items.removeAt(pos)
                            deleteAdapter.notifyItemRemoved(pos)
                        }
                        Toast.makeText(activity, R.string.delete_success, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, R.string.delete_failed, Toast.LENGTH_SHORT).show()
                    }
                    return true
                }

                R.id.action_rename -> {
                    activity.showRenameDialog(fontItem)
                    return true
                }

                else -> return false
            }
        }
        // Every mode other than 1 reaches here, so the values must be a GIFSpaceFragment and a
        // DraftPreviewModel.
        val fragment = firstView as GIFSpaceFragment
        val draft = secondView as DraftPreviewModel
        val draftId = draft.draftId
        val itemId = menuItem.itemId
        if (itemId == R.id.menu_delete) {
            // Each draft is a directory named by its id under gifMakerDir. If it is missing or is
            // a plain file, the failure toast shows and the list is not touched.
            val draftDir = File(fragment.gifMakerDir, draftId)
            if (draftDir.exists() && draftDir.isDirectory) {
                FileX.deleteDir(draftDir)
                ToastUtil.showToast(fragment.requireContext(), 0, fragment.getString(R.string.delete_success))
                val draftAdapter = fragment.adapter
                val items = draftAdapter.items
                // The item is matched by draftId rather than by equality, and the scan stops at
                // the first match. For example, ids a, b, c with draftId b give index 1.
                var index = -1
                for (i in 0 until items.size) {
                    if ((items[i] as DraftPreviewModel).draftId == draftId) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    draftAdapter.items.removeAt(index)
                    draftAdapter.notifyItemRemoved(index)
                }
            } else {
                ToastUtil.showToast(fragment.requireContext(), 0, fragment.getString(R.string.delete_failed))
            }
            // Success and failure both consume the click; only other menu ids return false.
            return true
        }
        return false
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val padStart = firstView as View
        val toolbarPadding = secondView as View
        // Only system-bar insets are read, so the keyboard inset does not change any padding here.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottomInset = insets.bottom

        // Side insets pad the given view, the top inset the first view and the bottom inset the second
        view.setPadding(insets.left, 0, insets.right, 0)
        // Only the first view's top padding is replaced. Its other sides are kept, so repeated
        // inset passes set the same value instead of adding to it.
        padStart.setPadding(padStart.getPaddingLeft(), insets.top, padStart.getPaddingRight(), padStart.getPaddingBottom())

        // A MaterialCardView takes the bottom inset as content padding and any other view as
        // normal padding. In both cases the other three sides keep their current values.
        if (toolbarPadding is MaterialCardView) {
            toolbarPadding.setContentPadding(
                toolbarPadding.getContentPaddingLeft(),
                toolbarPadding.getContentPaddingTop(),
                toolbarPadding.getContentPaddingRight(),
                bottomInset
            )
        } else {
            toolbarPadding.setPadding(toolbarPadding.getPaddingLeft(), toolbarPadding.getPaddingTop(), toolbarPadding.getPaddingRight(), bottomInset)
        }
        // The same insets object is returned, not a consumed copy.
        return windowInsets
    }
}
