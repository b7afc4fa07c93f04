package com.github.calranix.output

/**
 * Outcome of a run that may give several outputs.
 */
enum class ResultStatus {
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILED,
    CANCELLED
}
