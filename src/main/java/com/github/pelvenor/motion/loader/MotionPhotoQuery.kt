/*
 * A suspending contract that turns a Context into a list of motion-photo media items.
 */
package com.github.pelvenor.motion.loader

import android.content.Context

import com.github.pelvenor.motion.data.BaseMediaItem

/**
 * 动态照片查询接口。
 */
interface MotionPhotoQuery {
    suspend fun query(context: Context): List<BaseMediaItem>
}
