/*
 * Declares one method with no arguments and no result; DoubleTrackVideoView keeps an
 * implementation in a field that setVideoUri sets.
 */
package com.github.daldeno.player

interface AudioExtractor {
  fun extractAudio()
}
