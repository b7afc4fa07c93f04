/*
 * Applies a sort type picked in the sort dialog. A null or unchanged choice does nothing.
 * Otherwise the activity's sortType and the view model are updated, the label is refreshed, and
 * the current list is re-sorted with the keyword cleared.
 */
package com.github.lorlezo

import com.lorretec.LogUtils
import com.github.lorlezo.sort.SortHelper
import com.github.lorlezo.sort.SortType

class SortTypeSelectListener(private val activity: BaseMediaSelectActivity) :
    SortDialog.OnSelectSortTypeListener {

    override fun onSortTypeSelected(sortType: SortType?) {
        sortType?.also {
            if (it == activity.sortType) {
                LogUtils.log("SortDialog dismiss with no change.")
                return  // 排序方式未变，直接返回
            }
            if (it != activity.sortType) {
                activity.sortType = it
                activity.viewModel.sortTypeState.value = activity.sortType

                activity.updateSortLabel()
                // An empty list is left as it is; the !! calls assume the activity's adapter
                // already exists.
                if (activity.contentAdapter!!.getItemCount() > 0) {
                    val sortItems = activity.contentAdapter!!.items
                    SortHelper.sortList(sortItems, activity.sortType)
                    activity.contentAdapter!!.keyword = ""
                    activity.contentAdapter!!.items = sortItems
                    activity.contentAdapter!!.notifyDataSetChanged()
                    activity.updateEmptyState()
                }
            }
        }
    }
}
