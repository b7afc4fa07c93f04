package com.github.lorlezo

/**
 * 定义可用于底部详情栏显示的数据元素类型。
 * 用于解绑布局位置与数据内容，实现排列顺序的可配置性。
 */
enum class MediaDetailField {
    /** 分辨率 */
    RESOLUTION,

    /** 文件大小 */
    FILE_SIZE,

    /** 时长 */
    DURATION
}
