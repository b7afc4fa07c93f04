/*
 * Handles clicks on the multi image picker, with the constructor value choosing the action: back,
 * the folder dialog, expanding or collapsing the header, clearing or confirming the selection, a
 * sort dialog, and an overflow menu. All state is read from and written to the activity, whose
 * binding, selected adapter and sort type are used directly. The sort dialog's confirm path goes
 * through DialogClickHandler with a LambdaDispatcher, and the menu reports back through
 * TaggedListener.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.PopupMenu
import androidx.viewbinding.ViewBindings
import com.lorretec.utils.SPUtils
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.github.pelvenor.databinding.DialogSortConfigBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Click actions of the multi image picker, chosen by [value]. */
class PickerClickListener2(
    @JvmField val activity: BaseMultiImagePickerActivity,
    @JvmField val value: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (value) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // The dialog is shown only if one was created and the activity is not finishing,
                // because showing a window for a closing activity can fail.
                if (activity.folderDialog != null && !activity.isFinishing) {
                    activity.folderDialog!!.show()
                }
            }
            2 -> {
                val height = activity.binding.headerLayout.height
                var from = activity.bottomBarHeight
                // The full height is the root's height minus its bottom padding and the toolbar.
                // The header animates between this height and the bottom bar height.
                var to = activity.binding.root.height - activity.binding.root.paddingBottom -
                    activity.binding.toolbar.height
                // Collapsed: expand from the bar height. Expanded: collapse back. Otherwise an animation is running.
                if (from != height) {
                    // Example: bar 200 and a root of 1000 with no padding and a toolbar of 100
                    // give 900. A header at 200 animates from 200 to 900, a header at 900 animates
                    // from 900 to 200, and a header at 500 logs and returns.
                    if (to != height) {
                        Log.w("BaseMultiPicker", "Anim is running")
                        return
                    }
                    val expanded = to
                    to = from
                    from = expanded
                }
                val integer = activity.resources.getInteger(R.integer.gallery_anim_duration)
                val valueAnimatorOfInt = ValueAnimator.ofInt(from, to)
                valueAnimatorOfInt.duration = integer.toLong()
                valueAnimatorOfInt.repeatCount = 0
                valueAnimatorOfInt.addUpdateListener(AnimatorUpdateDispatcher(2, activity))
                valueAnimatorOfInt.start()
                // The icon toggles only when an animation starts, never on the early return, so it
                // stays in step with the direction.
                activity.binding.expandIcon.switchState()
            }
            3 -> {
                if (view.isEnabled) {
                    // Clearing the list is followed by a full refresh and an update of the confirm
                    // button, so both reflect the empty selection.
                    activity.selectedAdapter.items.clear()
                    activity.selectedAdapter.notifyDataSetChanged()
                    activity.updateConfirmButton()
                }
            }
            4 -> {
                if (view.isEnabled) {
                    // The current selected items are passed on as the result.
                    activity.onSelectionChanged(activity.selectedAdapter.items)
                }
            }
            5 -> {
                val sortType = activity.sortType
                // The confirm handler gets this dispatcher and the binding, so the chosen sort is
                // handed on only through the positive button; cancel has no listener.
                val listener = LambdaDispatcher(10, activity)
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_sort_config, null, false)
                // Each lookup first records its id, so if a view is missing, the exception below
                // names the first one that was not found.
                var id = R.id.rb_date_asc
                val dateAsc = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.rb_date_asc)
                if (dateAsc != null) {
                    id = R.id.rb_date_desc
                    val dateDesc = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.rb_date_desc)
                    if (dateDesc != null) {
                        id = R.id.rb_name_asc
                        val nameAsc = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.rb_name_asc)
                        if (nameAsc != null) {
                            id = R.id.rb_name_desc
                            val nameDesc = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.rb_name_desc)
                            if (nameDesc != null) {
                                id = R.id.rg_date
                                val dateGroup = ViewBindings.findChildViewById<RadioGroup>(dialogView, R.id.rg_date)
                                if (dateGroup != null) {
                                    id = R.id.rg_name
                                    val nameGroup = ViewBindings.findChildViewById<RadioGroup>(dialogView, R.id.rg_name)
                                    if (nameGroup != null) {
                                        id = R.id.sort_clear_button
                                        if (ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.sort_clear_button) != null) {
                                            id = R.id.tv_sort_title
                                            if (ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.tv_sort_title) != null) {
                                                val layout = dialogView as LinearLayout
                                                val binding = DialogSortConfigBinding(layout, dateAsc, dateDesc, nameAsc, nameDesc, dateGroup, nameGroup)
                                                // The radio that matches the current sort type is
                                                // checked: ordinal 0 is name descending, 1 is name
                                                // ascending, 2 is date ascending and 3 is date
                                                // descending.
                                                when (sortType.ordinal) {
                                                    0 -> nameDesc.isChecked = true
                                                    1 -> nameAsc.isChecked = true
                                                    2 -> dateAsc.isChecked = true
                                                    3 -> dateDesc.isChecked = true
                                                    else -> throw NoWhenBranchMatchedException()
                                                }
                                                // Each radio gets a SortConfigClearListener with its
                                                // own index and the shared binding.
                                                nameDesc.setOnClickListener(SortConfigClearListener(binding, 0))
                                                nameAsc.setOnClickListener(SortConfigClearListener(binding, 1))
                                                dateAsc.setOnClickListener(SortConfigClearListener(binding, 2))
                                                dateDesc.setOnClickListener(SortConfigClearListener(binding, 3))
                                                val builder = MaterialAlertDialogBuilder(activity)
                                                builder.setTitle(R.string.sort_dialog)
                                                builder.setView(layout)
                                                builder.setPositiveButton(R.string.confirm, DialogClickHandler(5, binding, listener))
                                                builder.setNegativeButton(R.string.cancel, null)
                                                builder.create().show()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null, in which case the dialog is
                // never shown.
                throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
            }
            else -> {
                val popupMenu = PopupMenu(activity, view)
                popupMenu.menuInflater.inflate(R.menu.multi_image_picker_menu, popupMenu.menu)
                val menu = popupMenu.menu
                // The stored flag defaults to false when nothing has been saved, which leaves the
                // duplicate filenames item unchecked.
                val filenameMime = SPUtils.get(activity, "_multi_image_filename", false) as Boolean
                menu.findItem(R.id.multi_image_picker_menu_action_duplicate_filenames).isChecked = filenameMime
                popupMenu.setOnMenuItemClickListener(TaggedListener(8, activity))
                // The order group is made checkable but not exclusive, so the menu itself does not
                // force its items into a single choice.
                menu.setGroupCheckable(R.id.multi_image_picker_menu_group_order, true, false)
                popupMenu.show()
            }
        }
    }
}
