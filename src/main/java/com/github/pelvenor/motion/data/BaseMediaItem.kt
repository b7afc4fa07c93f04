package com.github.pelvenor.motion.data

import android.net.Uri
import android.os.Parcelable

/**
 * 基本媒体数据
 */
sealed interface BaseMediaItem : Parcelable {
    /** uri */
    val uri: Uri
    /** 显示名称 */
    val displayName: String
    /** 相对路径 */
    val relativePath: String
    /** 宽 */
    val width: Int
    /** 高 */
    val height: Int
    /** 文件大小 */
    val size: Long
    /** 创建日期 */
    val dateAdd: Long
    /** 修改日期 */
    val dateModified: Long
    /** 日期标识 */
    val dateToken: Long
    /** 媒体时长 */
    val duration: Long
    /** 是否是微动态 */
    val isMotionPhoto: Boolean
}
