/*
 * Eight orderings: date, size, duration and name, each in both directions.
 */
package com.github.lorlezo.sort

/**
 * 媒体列表的排序方式。
 */
enum class SortType {
    DATE_DESC,
    DATE_ASC,
    FILE_SIZE_DESC,
    FILE_SIZE_ASC,
    DURATION_DESC,
    DURATION_ASC,
    NAME_A_Z,
    NAME_Z_A
}
