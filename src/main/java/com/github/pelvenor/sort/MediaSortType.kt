/*
 * Four sort orders whose Int codes 0 to 3 run opposite to declaration order, so ordinal and value
 * differ.
 */
package com.github.pelvenor.sort

/**
 * 多图选择页的排序方式。[value] 是存入 SharedPreferences 的值。
 */
enum class MediaSortType(val value: Int) {
    NAME_Z_A(3),
    NAME_A_Z(2),
    TIME_ASC(1),
    TIME_DESC(0);

    companion object {
        /** 未选择排序时使用：按时间从新到旧。 */
        @JvmField
        val DEFAULT = TIME_DESC
    }
}
