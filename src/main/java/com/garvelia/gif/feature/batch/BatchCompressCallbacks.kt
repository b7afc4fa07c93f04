package com.garvelia.gif.feature.batch

/** An input GIF as the batch screen lists it. */
typealias BatchInputItemUi = BatchCompressViewModel.InputItem

/** One row of the batch progress: the file, its progress, its status text and whether it failed. */
typealias BatchRowUiState = BatchCompressViewModel.RowProgress

/**
 * What the batch compress screen reports: back, start and cancel, the target size (on/off, the
 * size dialog), the resolution limit (on/off, preset, the custom-edge dialog), frame dropping,
 * dithering, the options sheet and the limit warning.
 */
class BatchCompressCallbacks(
    val onBack: () -> Unit,
    val onStart: () -> Unit,
    val onCancel: () -> Unit,
    val onSizeToggle: (Boolean) -> Unit,
    val onOpenSizeDialog: () -> Unit,
    val onDismissSizeDialog: () -> Unit,
    val onResToggle: (Boolean) -> Unit,
    val onResPresetSelect: (Int) -> Unit,
    val onOpenResDialog: () -> Unit,
    val onDismissResDialog: () -> Unit,
    val onResCustomChange: (Int) -> Unit,
    val onDropToggle: (Boolean) -> Unit,
    val onDitherToggle: (Boolean) -> Unit,
    val onOpenOptions: () -> Unit,
    val onDismissOptions: () -> Unit,
    val onDismissLimitWarning: () -> Unit,
)
