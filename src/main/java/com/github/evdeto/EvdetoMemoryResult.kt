/*
 * Outcome of an in-memory compression, with output bytes that may be null.
 */
package com.github.evdeto

data class EvdetoMemoryResult(
    val success: Boolean,
    val code: Int,
    val message: String,
    val data: ByteArray?,
)
