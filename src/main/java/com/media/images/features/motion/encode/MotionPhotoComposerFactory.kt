package com.media.images.features.motion.encode

/**
 * Chooses the composer for a mode.
 */
object MotionPhotoComposerFactory {

    enum class Mode { AUTO }

    fun create(mode: Mode): MotionPhotoComposer = when (mode) {
        Mode.AUTO -> OfficialMotionComposer()
    }
}
