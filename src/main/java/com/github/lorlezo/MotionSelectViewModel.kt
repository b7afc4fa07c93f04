/*
 * Holds the picker's sort order, edit mode, search text, selection and selected position as
 * StateFlows. Screens observe these flows and update them through the setters, and the values live
 * as long as the ViewModel.
 */
package com.github.lorlezo

import androidx.lifecycle.ViewModel
import com.lorretec.media.motion.BaseMediaItem
import com.github.lorlezo.sort.SortType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** UI 状态持有者。 */
class MotionSelectViewModel : ViewModel() {
    private val mSortType = MutableStateFlow(SortType.DATE_DESC)
    val sortType: StateFlow<SortType> = mSortType
    fun setSortType(type: SortType) { mSortType.value = type }

    private val mEditMode = MutableStateFlow(false)
    val editMode: StateFlow<Boolean> = mEditMode
    fun setEditMode(editMode: Boolean) { mEditMode.value = editMode }

    private val mSearchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = mSearchQuery
    fun setSearchQuery(query: String) { mSearchQuery.value = query }

    private val mSelectedItems = MutableStateFlow<ArrayList<BaseMediaItem>>(arrayListOf())
    val selectedItems: StateFlow<ArrayList<BaseMediaItem>> = mSelectedItems
    /**
     * StateFlow skips values equal to the current one, so mutating the held list in place and
     * passing the same list back emits nothing. Pass a new list to notify collectors.
     */
    fun setSelectedItems(items: ArrayList<BaseMediaItem>) { mSelectedItems.value = items }

    val selectedPosition = MutableStateFlow(0)
    fun setSelectedPosition(position: Int) { selectedPosition.value = position }
}
