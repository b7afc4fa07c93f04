/*
 * Applies a choice from SortDialog to a BaseMotionSelectActivity. A null or unchanged choice does
 * nothing; otherwise the type is stored on the activity and in its view model, the label is
 * refreshed, and a copy of the grid's items is sorted.
 */
package com.github.lorlezo

import com.lorretec.LogUtils
import com.lorretec.media.motion.BaseMediaItem
import com.github.lorlezo.sort.SortType

class SortSelectListener(private val activity: BaseMotionSelectActivity) :
    SortDialog.OnSelectSortTypeListener {
    override fun onSortTypeSelected(sortType: SortType?) {
        if (sortType == null) return
        when (sortType) {
            activity.sortType -> {
                LogUtils.debug("SortDialog dismiss with no change.")
            }

            else -> {
                activity.sortType = sortType
                activity.viewModel.setSortType(activity.sortType)
                activity.updateSortLabel()
                // An empty grid is left alone, and selectFolder applies the stored type when a
                // folder next opens. The currently shown items are sorted, so a filtered list
                // stays filtered, but the adapter keyword is cleared.
                if (activity.contentAdapter!!.getItemCount() > 0) {
                    val list: ArrayList<BaseMediaItem>? = if (activity.contentAdapter!!.items != null) {
                        ArrayList(activity.contentAdapter!!.items!!)
                    } else {
                        null
                    }
                    BaseMotionSelectActivity.sortMotionItems(list, activity.sortType)
                    activity.contentAdapter!!.keyword = ""
                    activity.contentAdapter!!.items = list
                    activity.contentAdapter!!.notifyDataSetChanged()
                    activity.updateEmptyState()
                }
            }
        }
    }
}
