/*
 * Declares an empty class with no members or behavior.
 */
package com.github.calranix.ffmpeg

class FFmpegCacheHelper {
}
