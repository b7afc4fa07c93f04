/*
 * Holds an optional SelectedMediaManager; onCleared empties its selection, then drops the
 * reference.
 */
package com.github.pelvenor.viewmodel

import androidx.lifecycle.ViewModel

import com.github.pelvenor.utils.SelectedMediaManager

class PickerViewModel : ViewModel() {

    var mediaManager: SelectedMediaManager? = null

    companion object {
    }

    override fun onCleared() {
        mediaManager?.clearMediaItems()
        mediaManager = null
    }
}
