package com.garvelia.gif.feature.single

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvelia.gif.feature.single.data.CanvasRatio
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The single-image screen's picture and canvas ratio; runs the GIF export and tells the screen how far it is. */
class SingleGifExportViewModel(application: Application) : AndroidViewModel(application) {

    enum class ExportPhase { EXTRACT_FRAME, GENERATE_PALETTE, GENERATE_GIF }

    sealed class ExportState {
        object Idle : ExportState()
        data class Exporting(val phase: ExportPhase, val progress: Int) : ExportState()
        data class Done(val uri: Uri?) : ExportState()
    }

    val exportState = MutableLiveData<ExportState>(ExportState.Idle)

    /** The picture to animate, and the canvas' width:height. */
    val imageUri = MutableLiveData<Uri>()
    val canvasRatio = MutableLiveData(CanvasRatio(1f, 1f))
    private var exportJob: Job? = null

    /** Renders one animation cycle of [renderer] at 24 fps into a GIF of [width] x [height]. */
    fun export(renderer: FrameRenderer, width: Int, height: Int, cycleDurationMs: Long) {
        exportJob?.cancel()
        exportState.value = ExportState.Exporting(ExportPhase.EXTRACT_FRAME, 0)
        exportJob = viewModelScope.launch {
            runSingleGifExport(this@SingleGifExportViewModel, renderer, width, height, cycleDurationMs)
        }
    }
}
