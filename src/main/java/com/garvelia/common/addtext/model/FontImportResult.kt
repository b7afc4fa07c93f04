/*
 * Result of a font import: success and failure counts plus the collected error messages.
 */
package com.garvelia.common.addtext.model

data class FontImportResult(
    val errorMessages: ArrayList<String>,
    val successCount: Int,
    val failureCount: Int
) {
    /**
     * Combines success count, then failure count, then messages with multiplier 31; changing the
     * mutable ArrayList's contents changes the hash.
     */
    override fun hashCode(): Int {
        var result = successCount.hashCode()
        result = result * 31 + failureCount.hashCode()
        return result * 31 + errorMessages.hashCode()
    }

    override fun toString(): String =
        "FontImportResult(successCount=$successCount, failureCount=$failureCount, errorMessages=$errorMessages)"
}
