/*
 * Shows a batch's results as a swipeable pager with one card per result, under a header that gives
 * the current page and the total. BatchDetailScreen copies the incoming items into its own
 * remembered state list. The pager's page count reads that list's size, so a deleted result drops
 * out as a page. Retry and open go straight to the caller, while delete is handled inside the
 * screen. Both back paths hand the edited list to onNavigateUp, so the caller learns which results
 * remain.
 */
package com.garvelia.gif.feature.batch

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.garvelia.gif.core.batch.BatchItemResult
import kotlinx.coroutines.launch
import java.io.File

/**
 * Lays out one result page from top to bottom: a card with the output file's name, then the path
 * card only for successful results, then the action row.
 */
@Composable
fun BatchItemCard(
    result: BatchItemResult,
    onRetry: (BatchItemResult) -> Unit,
    onOpen: (BatchItemResult) -> Unit,
    onDelete: (BatchItemResult) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets this card fill whatever height the info card and buttons leave, which
        // keeps the buttons at the bottom of the page.
        Card(
            modifier = Modifier.fillMaxWidth().weight(1f),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
            )
        ) {
            // File(...).name keeps only the last path segment, so "/a/b/out.gif" shows as
            // "out.gif"; the full path appears in ResultInfoCard.
            Text(File(result.outputPath).name, modifier = Modifier.padding(16.dp))
        }
        Spacer(Modifier.height(12.dp))
        // A failed result gets no path card, so its page shows only the name and the buttons.
        if (result.success) {
            ResultInfoCard(result)
        }
        Spacer(Modifier.height(12.dp))
        ResultActions(result, onRetry, onDelete, onOpen)
    }
}

@Composable
fun BatchDetailScreen(
    state: BatchDetailUiState,
    onNavigateUp: (List<BatchItemResult>) -> Unit,
    onRetry: (BatchItemResult) -> Unit,
    onOpen: (BatchItemResult) -> Unit
) {
    // remember has no key, so state.items is copied once; later changes to state are not picked
    // up, and this list is the copy that deletes edit.
    val items = remember { mutableStateListOf<BatchItemResult>().apply { addAll(state.items) } }
    // initPos is clamped into the valid index range; with 3 items an initPos of 7 opens page 2.
    // coerceAtLeast(0) keeps the range at 0..0 for an empty list, because coerceIn throws when the
    // upper bound is below the lower.
    val pagerState = rememberPagerState(
        initialPage = state.initPos.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    ) { items.size }
    val coroutineScope = rememberCoroutineScope()

    // System back and the toolbar arrow send the same result; toList passes a snapshot, so the
    // receiver does not hold the live state list.
    BackHandler { onNavigateUp(items.toList()) }

    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(56.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onNavigateUp(items.toList()) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            // The position is one-based, so page index 0 of 3 reads "1/3".
            Text("${pagerState.currentPage + 1}/${items.size}", style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(start = 4.dp))
        }

        // The pager is built only while items remain; after the last delete, onNavigateUp has
        // already been called.
        if (items.isNotEmpty()) {
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { pageIndex ->
                BatchItemCard(
                    result = items[pageIndex],
                    onRetry = onRetry,
                    onOpen = onOpen,
                    onDelete = { result ->
                        // Remove the output file and its page; leave once nothing is left
                        coroutineScope.launch { File(result.outputPath).delete() }
                        items.remove(result)
                        if (items.isEmpty()) onNavigateUp(items.toList())
                    }
                )
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131034143)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
        }
    }
}

/**
 * Each button takes weight(1f), so the three split the row evenly after the 8dp gaps, and each
 * passes the same result to its own callback.
 */
@Composable
fun ResultActions(
    result: BatchItemResult,
    onRetry: (BatchItemResult) -> Unit,
    onDelete: (BatchItemResult) -> Unit,
    onOpen: (BatchItemResult) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Button(
            onClick = { onRetry(result) },
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text("Retry")
        }
        Button(
            onClick = { onDelete(result) },
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text("Delete")
        }
        Button(
            onClick = { onOpen(result) },
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text("Open")
        }
    }
}

/**
 * Shows the full output path in small text below the name card.
 */
@Composable
fun ResultInfoCard(result: BatchItemResult) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
        )
    ) {
        Text(result.outputPath, modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
    }
}
