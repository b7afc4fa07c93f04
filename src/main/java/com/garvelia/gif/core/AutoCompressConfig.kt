package com.garvelia.gif.core

/**
 * 自动压缩配置
 */
data class AutoCompressConfig(
    /** 尺寸是否不变 */
    val keepResolution: Boolean,
    /** 帧率是否不变 */
    val noDropFrames: Boolean
)
