package com.garvelia.gif.core

import com.github.calranix.gif.GifDropLevel

/**
 * 压缩参数
 */
data class CompressParams(
    val optimizeLevel: Int,     // 优化级别 1-3
    val lossy: Int,                 // 有损程度 20-200
    val colors: Int,                // 颜色数 128-256
    val resizePercent: Int,       // 缩放百分比 30-100
    val dropLevel: GifDropLevel?   // 掉帧强度
)
