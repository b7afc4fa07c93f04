package com.github.calranix

/**
 * Progress of a conversion, 0 to 100.
 */
data class ConvertProgress(val progress: Int)
