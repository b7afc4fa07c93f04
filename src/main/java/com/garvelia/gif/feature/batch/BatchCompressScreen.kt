/*
 * Batch compression screen for a list of input images, drawn entirely from a BatchCompressUiState
 * that this code reads but never changes. User actions go out through BatchCompressCallbacks, and
 * target sizes go out through onSizeSelected in kilobytes. BatchCompressScreen reads the state's
 * flags to pick the loading or content view, a landscape or portrait layout, and which overlay
 * dialogs to draw. Each dialog reports back only through those callbacks. The only local state is
 * the remembered text inside the size and resolution dialogs and the input thumbnails, which are
 * decoded on the IO dispatcher.
 */
package com.garvelia.gif.feature.batch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.viewinterop.AndroidView

import com.lorretec.FormatX
import com.garvelia.gif.R
import com.garvelia.gif.core.GifInfoDecoder
import com.garvelia.gif.theme.app.BottomBannerAd

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolution presets in px
val resolutionPresets = listOf(240, 320, 360, 480)

/**
 * Stateless entry point, so whatever owns BatchCompressUiState must change it for anything here to
 * change. The dialogs are emitted after the main Column, so they draw above it. Each dialog checks
 * its own flag, so several can be open at once if the state sets more than one.
 */
@Composable
fun BatchCompressScreen(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks,
    onSizeSelected: (Long) -> Unit
) {
    val inputs = state.inputs
    val running = state.running

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Start is enabled only while no compression is running and at least one input exists.
        // Back stays enabled in every state.
        BatchActionBar(
            enabled = !running && inputs.isNotEmpty(),
            onBack = callbacks.onBack,
            onStart = callbacks.onStart
        )

        // While loading, a centred spinner takes the weighted middle area. The action bar above
        // and the banner below stay in place.
        if (state.loading) {
            // Loading state
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                    Text(
                        text = stringResource(R.string.compress_loading),
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        } else {
            // Read from LocalConfiguration, so a rotation recomposes the screen and switches
            // between the two layouts below.
            val isLandscape =
                LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

            // weight(1f) gives the scrolling column only the height left between the action bar
            // and the banner. verticalScroll then has a bounded viewport, and the banner stays
            // pinned at the bottom instead of scrolling away.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                InputList(inputs)

                Spacer(Modifier.height(16.dp))

                // In landscape, the two weighted Boxes split the row width equally, minus the 12
                // dp spacer, and the options card goes below them at full width.
                if (isLandscape) {
                    // Landscape layout: QualityOptions and SummaryCard side by side
                    Row {
                        Box(modifier = Modifier.weight(1f)) {
                            QualityOptions(state, callbacks, onSizeSelected)
                        }
                        Spacer(Modifier.width(12.dp))
                        Box(modifier = Modifier.weight(1f)) {
                            SummaryCard(state, callbacks)
                        }
                    }

                    Spacer(Modifier.height(16.dp))

                    ClickableCard(state, callbacks)
                } else {
                    // Portrait layout: QualityOptions, SummaryCard and ClickableCard vertical stack
                    QualityOptions(state, callbacks, onSizeSelected)

                    Spacer(Modifier.height(16.dp))

                    SummaryCard(state, callbacks)

                    Spacer(Modifier.height(16.dp))
                    ClickableCard(state, callbacks)
                }
            }
        }

        // Bottom banner ad
        BottomBannerAd()
    }

    // Shown for as long as running is true. ProgressDialog ignores back presses and outside taps,
    // so it closes only when the state clears running.
    if (running) {
       ProgressDialog(state, callbacks)
    }

    if (state.showSizeDialog) {
        FileSizeDialog(
            state = state,
            callbacks = callbacks,
            onSizeSelected = onSizeSelected
        )
    }
    if (state.showResDialog) {
        ConfirmDialog(state = state, callbacks = callbacks)
    }
    if (state.showOptionsDialog) {
        OptionsSheet(state = state, callbacks = callbacks)
    }
    if (state.showLimitWarningDialog) {
        ErrorDialog(callbacks = callbacks)
    }
}

/**
 * Limit warning in which OK, Cancel and an outside tap all call the same onDismissLimitWarning.
 * The two buttons lead to the same result.
 */
@Composable
private fun ErrorDialog(callbacks: BatchCompressCallbacks) {
    AlertDialog(
        onDismissRequest = callbacks.onDismissLimitWarning,
        title = { Text(stringResource(R.string.limit_exceeded_title)) },
        text = { Text(text = stringResource(R.string.limit_exceeded_message)) },
        confirmButton = {
            Button(onClick = callbacks.onDismissLimitWarning) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = callbacks.onDismissLimitWarning) { Text(stringResource(R.string.cancel)) }
        }
    )
}

/**
 * Bottom sheet that reuses SummaryCard as its content. Swipe-down or scrim taps go to
 * onDismissOptions, and the sheet only disappears once the state clears showOptionsDialog.
 */
@Composable
private fun OptionsSheet(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks
) {
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(onDismissRequest = callbacks.onDismissOptions, sheetState = sheetState) {
        SummaryCard(state, callbacks)
    }
}

/**
 * Top bar: statusBarsPadding is applied before the fixed 56 dp height, so the bar sits below the
 * status bar instead of being squeezed by it. The title takes weight(1f) to push the Start button
 * to the end.
 */
@Composable
private fun BatchActionBar(
    enabled: Boolean,
    onBack: () -> Unit,
    onStart: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.close)
            )
        }
        Text(
            stringResource(R.string.batch_compress),
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            style = MaterialTheme.typography.titleLarge
        )
        Button(
            onClick = onStart,
            modifier = Modifier
                .padding(end = 8.dp)
                .height(36.dp),
            enabled = enabled,
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors()
        ) { Text(stringResource(R.string.start_compress)) }
    }
}

/**
 * Offers four target sizes in kilobytes: 1 MB maps to 1 024 KB, 2 MB to 2 048 KB, 5 MB to 5 120 KB
 * and 10 MB to 10 240 KB. Both the label/value pairs and the bare values are handed to
 * BatchCompressOptions.
 */
@Composable
private fun QualityOptions(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks,
    onSizeSelected: (Long) -> Unit
) {
    // Built during composition because stringResource must be called there, so the list is rebuilt
    // on each recomposition.
    val sizeOptions = listOf(
        stringResource(R.string.compress_target_1mb) to 1_024L,
        stringResource(R.string.compress_target_2mb) to 2_048L,
        stringResource(R.string.compress_target_5mb) to 5_120L,
        stringResource(R.string.compress_target_10mb) to 10_240L
    )
    // The same values as in sizeOptions, in the same order, so the indices of the two lists line
    // up.
    val sizeValues = sizeOptions.map { it.second }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        BatchCompressOptions(
            state = state,
            callbacks = callbacks,
            onSizeSelected = onSizeSelected,
            sizeValues = sizeValues,
            options = sizeOptions
        )
    }
}

/**
 * Free-entry size dialog whose text starts from state.sizeKB. remember has no key, so the text is
 * seeded once per opening, and later changes to sizeKB do not overwrite what the user typed.
 */
@Composable
private fun FileSizeDialog(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks,
    onSizeSelected: (Long) -> Unit
) {
    var sizeText by remember {
        mutableStateOf(if (state.sizeKB >= 1024) {
            val mb = state.sizeKB / 1024.0
            if (mb == mb.toLong().toDouble()) mb.toLong().toString() else String.format(Locale.ROOT, "%.1f", mb)
        } else {
            state.sizeKB.toString()
        })
    }
    // Unit toggle: it starts in MB exactly when the text above was written in MB, so the text and
    // the unit agree.
    var isMB by remember {
        mutableStateOf(state.sizeKB >= 1024)
    }
    AlertDialog(
        onDismissRequest = callbacks.onDismissSizeDialog,
        title = { Text(stringResource(R.string.input_file_size)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(if (isMB) "MB" else "KB", modifier = Modifier.padding(end = 8.dp))
                    // Flipping the switch rewrites the text into the new unit but does not call
                    // onSizeSelected; the next keystroke reports the value. Text that does not
                    // parse counts as 0.0 and shows "0".
                    Switch(
                        checked = isMB,
                        onCheckedChange = { 
                            isMB = it
                            val currentValue = sizeText.toDoubleOrNull() ?: 0.0
                            if (it) {
                                // Convert from KB to MB
                                val mbValue = currentValue / 1024.0
                                // KB to MB, for example 1 536 gives "1.5" and 2 048 gives "2". The
                                // reverse path truncates, so "1.1" MB goes back to 1 126 rather
                                // than the original 1 100.
                                sizeText = if (mbValue == mbValue.toLong().toDouble()) {
                                    mbValue.toLong().toString()
                                } else {
                                    String.format(Locale.ROOT, "%.1f", mbValue)
                                }
                            } else {
                                // Convert from MB to KB
                                val kbValue = currentValue * 1024.0
                                sizeText = kbValue.toLong().toString()
                            }
                        },
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    // Every edit keeps only digits and dots and then tries to parse the result.
                    // Text with two dots, or text that is empty, gives null and reports nothing. A
                    // positive value is reported at once, so the selection changes while typing
                    // rather than on OK.
                    OutlinedTextField(
                        value = sizeText,
                        onValueChange = {
                            sizeText = it.filter { char -> char.isDigit() || char == '.' }
                            val inputValue = sizeText.toDoubleOrNull()
                            if (inputValue != null && inputValue > 0) {
                                // In MB the value is scaled and truncated: "2.5" gives 2 560 KB,
                                // and "1.3" gives 1 331.2, which becomes 1 331 KB. In KB the
                                // decimals are simply dropped, so "99.9" gives 99.
                                val valueKB = if (isMB) {
                                    (inputValue * 1024).toLong()
                                } else {
                                    inputValue.toLong()
                                }
                                onSizeSelected(valueKB)
                            }
                        },
                        label = { Text(stringResource(R.string.input_file_size)) },
                        modifier = Modifier.weight(1f),
                        keyboardOptions = KeyboardOptions(keyboardType = if (isMB) KeyboardType.Decimal else KeyboardType.Number),
                        singleLine = true
                    )
                }
                Text(
                    text = stringResource(R.string.input_tips),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        },
        confirmButton = { 
            TextButton(onClick = {
                val inputValue = sizeText.toDoubleOrNull()
                if (inputValue != null && inputValue > 0) {
                    // OK sends no value, because the text field already reported it. OK only
                    // closes the dialog when the text parses to a positive number; with empty or
                    // zero text it does nothing and the dialog stays open.
                    callbacks.onDismissSizeDialog()
                }
            }) { 
                Text(stringResource(R.string.ok)) 
            } 
        },
        dismissButton = { 
            TextButton(onClick = callbacks.onDismissSizeDialog) { 
                Text(stringResource(R.string.cancel)) 
            } 
        }
    )
}

/**
 * Header with the item count and combined byte size, above a horizontally scrolling row of
 * thumbnails, one per input.
 */
@Composable
private fun InputList(list: List<BatchCompressViewModel.InputItem>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Summed from the items' size fields. An empty list gives 0 and an empty thumbnail row.
        val totalSize = list.sumOf { it.size }
        Text(
            stringResource(R.string.batch_items_total, list.size, FormatX.formatSize(totalSize)),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 6.dp)
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(list) { item: BatchCompressViewModel.InputItem ->
                BatchInputThumb(item)
            }
        }
    }
}

@Composable
private fun BatchInputThumb(item: BatchCompressViewModel.InputItem) {
    // Decoded on the IO dispatcher and keyed on the path, so a changed path decodes again. Until
    // it finishes, or when it fails, the value is null and the ImageView stays blank.
    val bmp by produceState<Bitmap?>(initialValue = null, item.path) {
        value = withContext(Dispatchers.IO) {
            try {
                if (item.path.isBlank()) {
                    null
                } else {
                    // First pass with inJustDecodeBounds only fills in outWidth and outHeight,
                    // without allocating pixels, so the sample size can be chosen before the real
                    // decode.
                    val bounds = BitmapFactory.Options()
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(item.path, bounds)
                    // Largest power-of-two sample size that keeps the width at 96 px or more
                    var sampleSize = 1
                    // For a width of 500: 250 ≥ 96 gives 2, 125 ≥ 96 gives 4, and 62 < 96 stops,
                    // so the image is decoded about 125 px wide. A width of 191 or less, including
                    // a bounds read that yields no positive width, leaves the sample size at 1.
                    while (bounds.outWidth / (sampleSize * 2) >= 96) {
                        sampleSize *= 2
                    }
                    val options = BitmapFactory.Options()
                    options.inSampleSize = sampleSize
                    BitmapFactory.decodeFile(item.path, options)
                }
            } catch (e: Exception) {
                // Any exception from either decode yields null, which leaves a blank thumbnail
                // instead of a crash.
                null
            }
        }
    }
    Column(
        modifier = Modifier.width(72.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A platform ImageView shows the Bitmap. update runs again whenever bmp changes,
        // CENTER_CROP fills the 72 dp square, and the clip rounds its corners.
        AndroidView(
            factory = { ctx: Context -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(12.dp)),
            update = { it.setImageBitmap(bmp) }
        )
        Spacer(Modifier.height(4.dp))
        // Dimensions come from item.info when it exists; otherwise a dash is shown.
        val txt = item.info?.let { "${it.width}x${it.height}" } ?: "—"
        Text(txt, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)

        Text(
            FormatX.formatSize(item.size),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Three-column table (label, before, after) with a totals row and then one row per input. Outputs
 * are matched to inputs purely by list index.
 */
@Composable
private fun SummaryCard(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks
) {
    // The total before is the sum of the input sizes and the total after is the sum of the output
    // sizes. Before all outputs exist, the after total only covers the ones finished so far.
    val totalBatchItems = state.inputs.sumOf { it.size }
    val totalOutItems = state.outputs.sumOf { it.size }

    val cellHeight = 36.dp
    // The first column takes 45 % of the row width. The two weighted columns split what is left
    // after the two 1 dp dividers equally.
    val firstColWidthFraction = 0.45f

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        )
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.batch_summary), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))

            // Header row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cellHeight)
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.55f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty label cell keeps the header aligned with the three data columns.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(firstColWidthFraction)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text("", style = MaterialTheme.typography.labelMedium) }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text(stringResource(R.string.before_label), style = MaterialTheme.typography.labelMedium) }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text(stringResource(R.string.after_label), style = MaterialTheme.typography.labelMedium) }
            }
            Divider(color = MaterialTheme.colorScheme.outlineVariant)

            // Data row: total sizes
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cellHeight),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(firstColWidthFraction)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text(stringResource(R.string.total_size), style = MaterialTheme.typography.labelMedium) }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text(FormatX.formatSize(totalBatchItems), style = MaterialTheme.typography.labelMedium) }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text(FormatX.formatSize(totalOutItems), style = MaterialTheme.typography.labelMedium) }
            }
            Divider(color = MaterialTheme.colorScheme.outlineVariant)

            // Per-item aligned list
            state.inputs.forEachIndexed { idx, input ->
                val out = state.outputs.getOrNull(idx)
                // Prefers the file name taken from the path, then displayName, then a dash.
                val name = when {
                    input.path.isNotBlank() -> File(input.path).name
                    input.displayName.isNotBlank() -> input.displayName
                    else -> "—"
                }
                // Format: 000x020 only (width x height)
                val beforeDim = input.info?.let { info ->
                    val w = info.width
                    val h = info.height
                    // %03d pads each side to at least three digits, so 96 by 480 gives "096x480".
                    // Missing or non-positive dimensions give an empty string, which the filter
                    // below drops.
                    if (w > 0 && h > 0) "%03dx%03d".format(w, h) else ""
                }.orEmpty()
                val beforeSize = FormatX.formatSize(input.size)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cellHeight),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(firstColWidthFraction)
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = name,
                            style = MaterialTheme.typography.labelMedium,
                            maxLines = 1
                        )
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Blank parts are filtered out before joining, so a row without dimensions
                        // shows only the size and no separator.
                        Text(
                            text = listOf(beforeDim, beforeSize).filter { it.isNotBlank() }.joinToString(" • "),
                            style = MaterialTheme.typography.labelMedium,
                            maxLines = 1
                        )
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = if (out != null) {
                                // The output's dimensions are read with GifInfoDecoder straight
                                // from the output file during composition, each time the row
                                // composes. A blank path or a null decode result leaves only the
                                // size.
                                val afterDim = out.path
                                    .takeIf { it.isNotBlank() }
                                    ?.let { p -> GifInfoDecoder.decodeFile(File(p))?.let { info ->
                                        val w = info.width
                                        val h = info.height
                                        if (w > 0 && h > 0) "%03dx%03d".format(w, h) else ""
                                    } }.orEmpty()
                                val afterSize = FormatX.formatSize(out.size)
                                listOf(afterDim, afterSize).filter { it.isNotBlank() }.joinToString(" • ")
                            } else "",
                            style = MaterialTheme.typography.labelMedium,
                            maxLines = 1
                        )
                    }
                }
                Divider(color = MaterialTheme.colorScheme.outlineVariant)
            }

            // Add empty space after the table
            Spacer(Modifier.height(80.dp))
        }
    }
}

/**
 * The whole card is clickable and calls onOpenOptions. indication = null means a tap shows no
 * ripple.
 */
@Composable
private fun ClickableCard(
    state: BatchCompressUiState,
    callbacks: BatchCompressCallbacks
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { callbacks.onOpenOptions() }
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        )
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.compression_options), fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun ProgressDialog(state: BatchCompressUiState, callbacks: BatchCompressCallbacks) {
    // Neither a back press nor an outside tap closes this dialog (onDismissRequest is empty), so
    // it stays until running becomes false. Its content comes from CompressModelDialog.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false)) {
        Card(shape = RoundedCornerShape(24.dp)) {
            CompressModelDialog(state, callbacks)
        }
    }
}

@Composable
private fun ConfirmDialog(state: BatchCompressUiState, callbacks: BatchCompressCallbacks) {
    // Seeds the text from the custom longest edge when custom mode is on, and otherwise from the
    // preset pixel value. It is remembered once per opening.
    var customText by remember { mutableStateOf((if (state.resIsCustom) state.resCustomMaxEdge else state.resPresetPx).toString()) }
    AlertDialog(
        onDismissRequest = callbacks.onDismissResDialog,
        title = {
            Column {
                Text(stringResource(R.string.custom_resolution), fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.res_saved), style = MaterialTheme.typography.bodySmall)
            }
        },
        text = {
            OutlinedTextField(
                value = customText,
                onValueChange = {
                    val t = it.trim()
                    if (t.all { c -> c.isDigit() }) {
                        // An edit is accepted only if the trimmed text is all digits, and it is
                        // cut to five characters, so pasting 123456 keeps 12345. An empty string
                        // passes the check, so the field can be cleared. Any non-digit edit is
                        // ignored and the old text stays.
                        customText = t.take(5)
                    }
                },
                label = { Text("${stringResource(R.string.custom_resolution)}${stringResource(R.string.longest_edge_px)}") },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = androidx.compose.ui.text.input.KeyboardType.Number
                ),
                singleLine = true
            )
        },
        confirmButton = {
            Button(onClick = { customText.toIntOrNull()?.let { callbacks.onResCustomChange(it) } }) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = callbacks.onDismissResDialog) { Text(stringResource(R.string.cancel)) }
        }
    )
}
