/*
 * Holds a command, success flag and error; display text is command, newline, error.
 */
package com.garvelia.gif.core

data class EvdetoCompressResult(val command: String, val success: Boolean, val error: String) {

    fun toDisplayText(): String {
        return "$command\n$error"
    }
}
