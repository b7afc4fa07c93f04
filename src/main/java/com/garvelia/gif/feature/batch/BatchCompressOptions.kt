/*
 * Draws the batch options panel and the progress panel of a running batch from a
 * BatchCompressUiState, and sends every user action back through BatchCompressCallbacks or
 * onSizeSelected, so neither panel holds state of its own. The size and resolution rows expand
 * only while their switch is on. The chosen chip, the custom label and the hint are all recomputed
 * from the state on each recomposition. The progress panel shows one text line and one bar for
 * each entry of rowStates, in list order.
 */
package com.garvelia.gif.feature.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garvelia.gif.R

/**
 * The batch options: a target size (presets in KB or a custom one), a limit on the longest edge
 * (presets in px or a custom one), frame dropping and dithering.
 */
@Composable
fun BatchCompressOptions(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks,
    onSizeSelected: (Long) -> Unit,
    sizeValues: List<Long>,
    options: List<Pair<String, Long>>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OptionSwitch(stringResource(R.string.batch_target_size_features), state.sizeOn, callbacks.onSizeToggle)
        // The preset chips and the custom-size button exist only while the target size is on; this
        // panel does not reset sizeKB when it is turned off.
        if (state.sizeOn) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A chip is selected only when no custom size is set and its KB equals sizeKB, so
                // a custom size that equals a preset still leaves every chip unselected. A click
                // goes through onSizeSelected, not through the callbacks object.
                options.forEach { (label, kb) ->
                    FilterChip(selected = !state.sizeIsCustom && state.sizeKB == kb, onClick = { onSizeSelected(kb) }, label = { Text(label) })
                }
            }
            TextButton(onClick = callbacks.onOpenSizeDialog) {
                // The label carries the current value only in custom mode; for example, sizeKB 750
                // shows "<label>: 750 KB".
                Text(if (state.sizeIsCustom) "${stringResource(R.string.input_file_size)}: ${state.sizeKB} KB" else stringResource(R.string.input_file_size))
            }
        }
        OptionSwitch(stringResource(R.string.batch_limit_resolution_features), state.resOn, callbacks.onResToggle)
        if (state.resOn) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The same rule as the size chips applies: a preset is highlighted only outside
                // custom mode and when it equals resPresetPx. The chip text is the bare pixel
                // number.
                resolutionPresets.forEach { px ->
                    FilterChip(selected = !state.resIsCustom && state.resPresetPx == px, onClick = { callbacks.onResPresetSelect(px) }, label = { Text("$px") })
                }
            }
            TextButton(onClick = callbacks.onOpenResDialog) {
                Text(if (state.resIsCustom) "${stringResource(R.string.custom_resolution)}: ${state.resCustomMaxEdge}" else stringResource(R.string.custom_resolution))
            }
        }
        OptionSwitch(stringResource(R.string.batch_drop_frames_features), state.dropOn, callbacks.onDropToggle)
        OptionSwitch(stringResource(R.string.batch_dither_features), state.ditherOn, callbacks.onDitherToggle)
        // The chosen sizes are known to the start button through state; sizeValues lists the presets.
        if (state.sizeOn && !state.sizeIsCustom && state.sizeKB !in sizeValues) {
            Text(stringResource(R.string.input_tips))
        }
    }
}

@Composable
private fun OptionSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The label takes the spare width, so the switch sits at the end of the row.
        Text(label, Modifier.weight(1f), fontWeight = FontWeight.Medium)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The running batch: the overall text, each file's progress and status, and cancel. */
@Composable
fun CompressModelDialog(state: BatchCompressUiState, callbacks: BatchCompressCallbacks) {
    Column(Modifier.padding(24.dp).width(280.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.overallText, fontWeight = FontWeight.Bold)
        state.rowStates.forEach { row ->
            Text("${row.fileName}  ${row.status}", maxLines = 1)
            // Row progress is a percentage; dividing by 100 gives the 0 to 1 range the indicator
            // takes, so 45 becomes 0.45.
            LinearProgressIndicator(progress = { row.progress / 100f }, modifier = Modifier.fillMaxWidth())
        }
        TextButton(onClick = callbacks.onCancel, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.cancel))
        }
    }
}
