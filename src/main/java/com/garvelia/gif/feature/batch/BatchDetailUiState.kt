/*
 * Pairs a list of batch item results with an initial position index.
 */
package com.garvelia.gif.feature.batch

import com.garvelia.gif.core.batch.BatchItemResult

data class BatchDetailUiState(
    val items: List<BatchItemResult>,
    val initPos: Int
)
