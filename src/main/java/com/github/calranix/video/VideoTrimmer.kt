package com.github.calranix.video

/**
 * 视频裁剪器
 *
 * 使用 FFmpeg 裁剪视频的指定时段
 */
class VideoTrimmer private constructor() {
    /**
     * With the private constructor, instances can only be created inside this class.
     */
    companion object
}
