package com.github.lorlezo

import androidx.lifecycle.ViewModel

import com.lorretec.media.MediaStoreItem
import com.github.lorlezo.sort.SortType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the screen state. Each value is exposed only as a read-only StateFlow. Initially: sort
 * DATE_DESC, select mode off, empty keyword and list, count 0.
 */
class BaseMediaSelectViewModel : ViewModel() {
    private val _sortTypeState = MutableStateFlow(SortType.DATE_DESC)
    val sortType: StateFlow<SortType> = _sortTypeState

    private val _selectMode = MutableStateFlow(false)
    val selectMode: StateFlow<Boolean> = _selectMode

    private val _searchKeyword = MutableStateFlow("")
    val searchKeyword: StateFlow<String> = _searchKeyword

    private val _items = MutableStateFlow<List<MediaStoreItem>>(ArrayList())
    val items: StateFlow<List<MediaStoreItem>> = _items

    private val _selectedCount = MutableStateFlow(0)
    val selectedCount: StateFlow<Int> = _selectedCount
}
