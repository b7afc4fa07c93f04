package com.github.calranix.output

/**
 * Why a conversion failed: the code and message of a ResultError.
 */
typealias FailedReason = ResultError
