/*
 * Holds the settings for one evdeto run and turns them into a command-line argument list, clamping
 * the numeric values into fixed ranges.
 */
package com.garvelia.gif.model

import kotlin.ranges.coerceIn

data class EvdetoOptions(
    val inputPath: String,
    val outputPath: String,
    val optimizeLevel: Int,
    val lossy: Int,
    val colors: Int,
    val resize: Int,
    val careful: Boolean = false,
    val noExtensions: Boolean = false
) {
    /**
     * 构建 evdeto 命令参数列表
     */
    fun buildArguments(): ArrayList<String> {
        val args = arrayListOf("evdeto")
        // For example, 5 becomes -O3.
        args.add("-O" + optimizeLevel.coerceIn(1, 3))
        args.add("--lossy=" + lossy.coerceIn(0, 200))
        args.add("--colors=" + colors.coerceIn(2, 256))
        // Only 1 to 99 adds a scale flag, e.g. 50 gives --scale=0.5, while 0 or 100 and above add
        // none.
        if (resize in 1..99) {
            args.add("--scale=" + (resize / 100.0))
        }
        if (careful) {
            args.add("--careful")
        }
        if (noExtensions) {
            args.add("--no-extensions")
        }
        args.add("-i")
        args.add(inputPath)
        args.add("-o")
        args.add(outputPath)
        return args
    }
}
