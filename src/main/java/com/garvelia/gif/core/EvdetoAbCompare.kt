/*
 * Defines a per-input record comparing old and new engine runs: success, output byte counts,
 * identical output.
 */
package com.garvelia.gif.core

/**
 * 新旧 evdeto 引擎对比。
 */
class EvdetoAbCompare {

    data class Item(
        val index: Int,
        val input: String?,
        val command: String?,
        val oldSuccess: Boolean,
        val newSuccess: Boolean,
        val oldBytes: Int,
        val newBytes: Int,
        val identical: Boolean,
    )
}
