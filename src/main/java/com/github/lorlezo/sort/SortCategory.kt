/*
 * SortHelper maps each constant to a name, an icon and a pair of sort types.
 */
package com.github.lorlezo.sort

/**
 * 排序分类，每个分类在排序对话框中对应一组（降序、升序）选项。
 */
enum class SortCategory {
    DATE,
    NAME,
    FILE_SIZE,
    DURATION
}
