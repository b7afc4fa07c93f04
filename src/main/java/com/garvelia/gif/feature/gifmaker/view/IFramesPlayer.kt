package com.garvelia.gif.feature.gifmaker.view

/**
 * Playback control addressed by frame index; seekTo takes an index, not a time.
 */
interface IFramesPlayer {
    /**
     * 跳转到指定的帧位置
     * @param index 目标帧位置
     */
    fun seekTo(index: Int)

    /**
     * 获取总的时长
     */
    fun getDuration(): Long

    /**
     * 获取总的帧数量
     */
    fun getFrameCount(): Int
}
