package com.github.daldeno.preview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoPreviewViewModel : ViewModel() {
    /**
     * An index into the speed list, not a speed multiplier.
     */
    @JvmField
    val speedIndex = MutableStateFlow(2)
    val speedIndexState: StateFlow<Int> = speedIndex

    @JvmField
    val isLooping = MutableStateFlow(false)
    val isLoopingState: StateFlow<Boolean> = isLooping

    @JvmField
    val isMuted = MutableStateFlow(false)
    val isMutedState: StateFlow<Boolean> = isMuted

    /**
     * The playback position (ms) saved when the screen pauses; 0 before any is saved.
     */
    @JvmField
    val position = MutableStateFlow(0)
    val progressState: StateFlow<Int> = position

    /**
     * Whether the video was playing when the screen paused.
     */
    @JvmField
    val isPlaying = MutableStateFlow(false)

    private val _isFullscreen = MutableStateFlow(false)
    val isFullscreenState: StateFlow<Boolean> = _isFullscreen
}
