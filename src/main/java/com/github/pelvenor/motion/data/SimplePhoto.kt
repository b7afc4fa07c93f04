/*
 * Parcelable BaseMediaItem with no videoOffset, isMotionPhoto defaulting to false and duration
 * fixed at 0.
 */
package com.github.pelvenor.motion.data

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Because duration sits in the body, Parcelize and the data-class equals, hashCode and copy ignore
 * it, and it is 0 again after unparceling.
 */
@Parcelize
data class SimplePhoto(
    /** uri */
    override val uri: Uri,
    /** 显示名称 */
    override val displayName: String,
    /** 相对路径 */
    override val relativePath: String,
    /** 宽 */
    override val width: Int,
    /** 高 */
    override val height: Int,
    /** 文件大小 */
    override val size: Long,
    /** 创建日期 */
    override val dateAdd: Long,
    /** 修改日期 */
    override val dateModified: Long,
    /** 日期标识 */
    override val dateToken: Long,
    /** 微动态标识 */
    override val isMotionPhoto: Boolean = false,
) : BaseMediaItem {
    /** 图片无时长 */
    override val duration: Long = 0
}
