/*
 * Holds the state of one GIF-to-video conversion as flows: the internal mutable flows are written
 * by the conversion blocks, and the UI reads the read-only views. ConvertItemBlock writes each
 * progress value into _doneCount, and StartConvertBlock clears _isConverting and then emits the
 * result.
 */
package com.garvelia.gif.feature

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.github.calranix.ConvertResult
import com.garvelia.gif.converter.GifToVideoConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class GifToVideoViewModel constructor(application: Application) :
    AndroidViewModel(application) {

    internal val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    internal val _stage = MutableStateFlow(3)
    val stage: StateFlow<Int> = _stage.asStateFlow()

    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count.asStateFlow()

    internal val _isConverting = MutableStateFlow(false)
    val converting: StateFlow<Boolean> = _isConverting.asStateFlow()

    internal val _doneCount = MutableStateFlow(0)
    val doneCount: StateFlow<Int> = _doneCount.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for current subscribers, and a result emitted while
     * nothing collects is lost.
     */
    internal val _resultEvent = MutableSharedFlow<ConvertResult>()
    val resultEvent: SharedFlow<ConvertResult> = _resultEvent.asSharedFlow()

    internal val converter: GifToVideoConverter = GifToVideoConverter()

    companion object

}
