/*
 * Media kind a picker request expects: images, videos, or anything else.
 */
package com.github.lorlezo

/**
 * 选择器请求的媒体类型，决定提示文字和所需的读取权限。
 */
enum class ExpectMediaType {
    IMAGE,
    VIDEO,
    OTHER
}
