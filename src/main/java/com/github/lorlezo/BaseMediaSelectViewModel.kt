package com.github.lorlezo

import androidx.lifecycle.ViewModel

import com.lorretec.media.MediaStoreItem
import com.github.lorlezo.sort.SortType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the screen state. The activity writes each value through its xxxState flow and reads it
 * back through the read-only StateFlow. Initially: sort
 * DATE_DESC, select mode off, empty keyword and list, count 0.
 */
class BaseMediaSelectViewModel : ViewModel() {
    val sortTypeState = MutableStateFlow(SortType.DATE_DESC)
    val sortType: StateFlow<SortType> = sortTypeState

    val selectModeState = MutableStateFlow(false)
    val selectMode: StateFlow<Boolean> = selectModeState

    val searchKeywordState = MutableStateFlow("")
    val searchKeyword: StateFlow<String> = searchKeywordState

    val itemsState = MutableStateFlow<List<MediaStoreItem>>(ArrayList())
    val items: StateFlow<List<MediaStoreItem>> = itemsState

    val selectedCountState = MutableStateFlow(0)
    val selectedCount: StateFlow<Int> = selectedCountState
}
