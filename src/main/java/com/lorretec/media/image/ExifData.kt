/*
 * Wraps a single pair of strings as one immutable data value.
 */
package com.lorretec.media.image

data class ExifData(val values: Pair<String, String>)
