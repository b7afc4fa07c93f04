/*
 * Outcome of a path-based compression or a run call.
 */
package com.github.evdeto

data class EvdetoResult(
    val success: Boolean,
    val code: Int,
    val message: String,
)
