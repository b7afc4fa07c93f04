package com.media.images.features.stitch

/** Which crop edge of the selected item a drag moves: none, the start (top/left) or the end (bottom/right). */
enum class ClipOrientation {
    NONE,
    START,
    END,
}
