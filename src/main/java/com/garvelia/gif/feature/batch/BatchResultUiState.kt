/*
 * Bundles batch results with a saving flag and a target size value.
 */
package com.garvelia.gif.feature.batch

import com.garvelia.gif.core.batch.BatchItemResult

data class BatchResultUiState(
    val results: List<BatchItemResult>,
    val saving: Boolean,
    val targetKB: Long
)
