/*
 * Declares a subclass of BaseVideoInfo that adds no members of its own.
 */
package com.lorretec.media.data

class VideoInfo : BaseVideoInfo()
