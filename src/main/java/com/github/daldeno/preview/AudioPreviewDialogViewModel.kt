/*
 * Keeps audio preview state in flows, a current index starting at -1 and a playing flag, each with
 * a read-only StateFlow view.
 */
package com.github.daldeno.preview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AudioPreviewDialogViewModel : ViewModel() {
    val currentIndex = MutableStateFlow(-1)
    val currentIndexState: StateFlow<Int> = currentIndex

    val isPlaying = MutableStateFlow(false)
    val isPlayingState: StateFlow<Boolean> = isPlaying

}
