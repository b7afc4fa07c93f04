/*
 * Declares an empty class with no fields or methods.
 */
package com.github.calranix.ffmpeg

class FFmpegKitHelper {
}
