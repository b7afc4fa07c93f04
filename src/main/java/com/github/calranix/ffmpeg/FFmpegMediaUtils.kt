/*
 * Declares an empty class; it has no state or behavior.
 */
package com.github.calranix.ffmpeg

class FFmpegMediaUtils {
}
