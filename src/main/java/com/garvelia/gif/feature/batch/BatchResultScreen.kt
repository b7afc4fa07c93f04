package com.garvelia.gif.feature.batch

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lorretec.FormatX
import com.garvelia.gif.R
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.theme.app.GifThumb

@Composable
fun BatchResultScreen(
    state: BatchResultUiState,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onRetry: () -> Unit,
    onShare: () -> Unit,
) {
    val results = state.results

    // System back goes to the same callback as the toolbar arrow.
    BackHandler(onBack = { onBackClick() })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The counter shows successes over all results, e.g. 7/9 when two items failed.
        val successCount = results.count { it.success }
        BatchCounterBar(
            done = successCount,
            total = results.size,
            onBackClick = onBackClick,
            onDoneClick = onDoneClick
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // The whole result content is a single lazy item, so it scrolls as one block and the
            // grid inside it is not lazy.
            item {
                ResultContent(
                    items = state.results,
                    tint = MaterialTheme.colorScheme.primary,
                    onRetry = onRetry,
                    onShare = onShare
                )
            }
        }
    }

    // Drawn after the column, so the progress dialog sits over the result screen while saving.
    if (state.saving) {
        ResultDialog()
    }
}

@Composable
fun BatchCounterBar(
    done: Int,
    total: Int,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = null
            )
        }
        Text(
            text = "${stringResource(R.string.preview_batch_counter)}($done/$total)",
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            style = MaterialTheme.typography.titleLarge
        )
        IconButton(onClick = onDoneClick) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null
            )
        }
    }
}

@Composable
fun ResultDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties()
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun BatchResultItem(result: BatchItemResult) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            GifThumb(
                path = if (result.success) result.outputPath else "",
                size = 96.dp,
                label = stringResource(R.string.snack_failed)
            )
            if (result.success) {
                // Small green badge marking a successful conversion
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(2.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF4CAF50), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_round_check_accent_small),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        Text(
            text = result.displayName,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        if (result.success) {
            Text(
                text = FormatX.formatSize(result.outputBytes),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall
            )
        } else {
            Text(
                text = stringResource(R.string.snack_failed),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun ResultContent(
    items: List<BatchItemResult>,
    tint: Color,
    onRetry: () -> Unit,
    onShare: () -> Unit,
) {
    // Sorting by index fixes the grid order whatever order the results arrived in.
    val sorted = items.sortedBy { it.index }
    val success = sorted.filter { it.success }
    // Only successful items count toward the byte totals, so a failed input never inflates the
    // savings.
    val totalInput = success.sumOf { it.inputBytes }
    val totalOutput = success.sumOf { it.outputBytes }
    val totalSaved = totalInput - totalOutput
    // Guarded so an empty batch, or one with no successful items, shows 0% rather than dividing by
    // zero. For example, 4,000,000 bytes in and 1,000,000 out saves 3,000,000 bytes, which is
    // 75.0%.
    val percent = if (totalInput > 0) (totalSaved.toFloat() * 100f / totalInput.toFloat()) else 0f

    val config = LocalConfiguration.current
    // Orientation picks the layout: the summary and grid go side by side in landscape and stacked
    // otherwise.
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        if (isLandscape) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    SavingsSummary(totalInput, totalOutput, totalSaved, percent, success.size, sorted.size, tint)
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(modifier = Modifier.weight(1f)) {
                    ResultItemsCard(sorted, tint)
                }
            }
        } else {
            SavingsSummary(totalInput, totalOutput, totalSaved, percent, success.size, sorted.size, tint)
            Spacer(modifier = Modifier.height(16.dp))
            ResultItemsCard(sorted, tint)
        }

        Spacer(modifier = Modifier.height(12.dp))

        ActionButtons(
            onRetry = onRetry,
            onShare = onShare
        )
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.result_card_background)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Text(
                text = stringResource(R.string.batch_result_hint),
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun SavingsSummary(
    totalInput: Long,
    totalOutput: Long,
    totalSaved: Long,
    percent: Float,
    successCount: Int,
    totalCount: Int,
    tint: Color,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "${FormatX.formatSize(totalInput)} → ${FormatX.formatSize(totalOutput)}",
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = "-${FormatX.formatSize(totalSaved)} (${"%.1f".format(percent)}%)",
                color = tint,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Composable
fun ResultItemsCard(
    items: List<BatchItemResult>,
    tint: Color,
) {
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    // This must match the row cap in the take() below; both switch on the same orientation check.
    val columns = if (isLandscape) 4 else 3
    // Caps the grid at three full rows: 12 items in landscape (4 columns) and 9 in portrait (3
    // columns). Items past the cap are left out of the grid, but the summary and counter still
    // count them.
    val displayedItems = items.take(if (isLandscape) 12 else 9)

    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
        )
    ) {
        // Grid of result thumbnails, `columns` per row
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            displayedItems.chunked(columns).forEach { rowItems ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    rowItems.forEach { item ->
                        Box(modifier = Modifier.weight(1f)) {
                            BatchResultItem(item)
                        }
                    }
                    // Pads a short last row with weighted spacers so its cells keep the same width
                    // as full rows. With 7 items in 3 columns, the last row holds 1 item and 2
                    // spacers.
                    repeat(columns - rowItems.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun ActionButtons(
    onRetry: () -> Unit,
    onShare: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Button(
            onClick = onRetry,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(text = stringResource(R.string.action_retry))
        }
        OutlinedButton(
            onClick = onShare,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(text = stringResource(R.string.action_share))
        }
    }
}
