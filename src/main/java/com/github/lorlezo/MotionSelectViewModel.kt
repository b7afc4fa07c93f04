package com.github.lorlezo

import androidx.lifecycle.ViewModel
import com.lorretec.media.motion.BaseMediaItem
import com.github.lorlezo.sort.SortType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** UI 状态持有者。 */
class MotionSelectViewModel : ViewModel() {
    /**
     * Each mutable flow stays private and is exposed read-only.
     */
    private val mSortType = MutableStateFlow(SortType.DATE_DESC)
    val sortTypeState: StateFlow<SortType> = mSortType

    private val mEditMode = MutableStateFlow(false)
    val editModeState: StateFlow<Boolean> = mEditMode

    private val mSearchQuery = MutableStateFlow("")
    val searchQueryState: StateFlow<String> = mSearchQuery

    /**
     * StateFlow emits only when the new value is unequal, so mutating this list in place notifies
     * no collector. Assign a new list instead.
     */
    private val mSelectedItems = MutableStateFlow<ArrayList<BaseMediaItem>>(arrayListOf())
    val selectedItemsState: StateFlow<ArrayList<BaseMediaItem>> = mSelectedItems

    /**
     * Unlike the others, this flow is public and writable from outside.
     */
    val selectedCount = MutableStateFlow(0)
    val selectedCountState: StateFlow<Int> = selectedCount
}
