/*
 * An empty class declaration with no members at all.
 */
package com.github.calranix.ffmpeg

class FFmpegPathHelper {
}
