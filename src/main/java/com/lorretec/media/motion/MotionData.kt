package com.lorretec.media.motion

// 实时照片视频基本信息
data class MotionData(
    val videoWidth: Int,
    val videoHeight: Int,
    val videoDuration: Long,
    val videoSize: Long,
    val coverTimestamp: Long
)
