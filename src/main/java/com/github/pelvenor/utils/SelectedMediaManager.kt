/*
 * Keeps the picker's selection as a mutable list of MediaStoreItem inside a MutableLiveData that
 * starts with an empty list; every method edits that list in place and never replaces the LiveData
 * value.
 */
package com.github.pelvenor.utils

import androidx.lifecycle.MutableLiveData

import com.lorretec.media.MediaStoreItem

class SelectedMediaManager {

    fun getSelectedList():MutableList<MediaStoreItem>? {
        return _selectedListLiveData.value
    }
    val isNotEmpty: Boolean get() = !getSelectedList().isNullOrEmpty()
    val isEmpty:Boolean get() = !isNotEmpty

    private val _selectedListLiveData: MutableLiveData<MutableList<MediaStoreItem>> =
        MutableLiveData(mutableListOf<MediaStoreItem>())


    /**
     * Toggles membership: removes the first equal item if present, otherwise appends it, and
     * returns true only when it added; the !! relies on the value set at construction.
     */
    fun addOrRemoveMediaItem(
        mediaStoreItem: MediaStoreItem
    ): Boolean {

        var selectedList = getSelectedList()!!
        var isExists:Boolean = selectedList.contains(mediaStoreItem)
        if(isExists) {
            selectedList.remove(mediaStoreItem)
        } else {
            selectedList.add(mediaStoreItem)
        }

        return !isExists
    }

    /**
     * No duplicate check here, so the same item can end up in the list twice.
     */
    fun addMediaItem(
        mediaStoreItem: MediaStoreItem
    ) {
        getSelectedList()?.add(mediaStoreItem)
    }
    fun removeMediaItem(mediaStoreItem: MediaStoreItem) {
        getSelectedList()?.remove(mediaStoreItem)
    }
    fun contains(mediaStoreItem: MediaStoreItem): Boolean {
        return getSelectedList()?.contains(mediaStoreItem) ?: false
    }
    fun clearMediaItems() {
        getSelectedList()?.clear()
    }

}
