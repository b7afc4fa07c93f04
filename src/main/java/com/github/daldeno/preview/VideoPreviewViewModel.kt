package com.github.daldeno.preview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoPreviewViewModel : ViewModel() {
    /**
     * An index into the speed list, not a speed multiplier.
     */
    private val _speedIndex = MutableStateFlow(2)
    val speedIndexState: StateFlow<Int> = _speedIndex

    private val _isLooping = MutableStateFlow(false)
    val isLoopingState: StateFlow<Boolean> = _isLooping

    private val _isMuted = MutableStateFlow(false)
    val isMutedState: StateFlow<Boolean> = _isMuted

    /**
     * Starts at 0 before any progress is reported.
     */
    private val _progress = MutableStateFlow(0)
    val progressState: StateFlow<Int> = _progress

    private val _isFullscreen = MutableStateFlow(false)
    val isFullscreenState: StateFlow<Boolean> = _isFullscreen
}
