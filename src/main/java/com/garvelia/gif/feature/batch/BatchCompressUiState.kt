/*
 * Holds the immutable state of the batch compression screen: the inputs, the size and resolution
 * limits, the dialog flags, and the progress of a run.
 */
package com.garvelia.gif.feature.batch

/**
 * outputs defaults to empty, so a state can be built before any results exist.
 */
data class BatchCompressUiState(
    val loading: Boolean,
    val inputs: List<BatchInputItemUi>,
    val sizeOn: Boolean,
    val sizeKB: Long,
    val sizeIsCustom: Boolean,
    val resOn: Boolean,
    val resPresetPx: Int,
    val resIsCustom: Boolean,
    val resCustomMaxEdge: Int,
    val dropOn: Boolean,
    val ditherOn: Boolean,
    val showSizeDialog: Boolean,
    val showResDialog: Boolean,
    val showOptionsDialog: Boolean,
    val showLimitWarningDialog: Boolean,
    val running: Boolean,
    val overallText: String,
    val rowStates: List<BatchRowUiState>,
    val outputs: List<BatchInputItemUi> = emptyList()
)
