package com.media.images.features.motion.encode

/**
 * The XMP a motion photo carries. ANDROID: the motion photo format of Android cameras
 * (GCamera:MotionPhoto with a Container:Directory naming the primary JPEG and the appended MP4).
 */
enum class MotionStyle { ANDROID }
