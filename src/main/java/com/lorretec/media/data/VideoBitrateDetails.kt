/*
 * Holds a video bitrate and an audio bitrate as mutable Doubles, both defaulting to 0.0.
 */
package com.lorretec.media.data

data class VideoBitrateDetails(var videoBitrate: Double = 0.0, var audioBitrate: Double = 0.0)
