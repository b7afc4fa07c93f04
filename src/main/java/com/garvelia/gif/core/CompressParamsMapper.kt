/*
 * Translates a compression strength into concrete evdeto and frame-drop parameters, within the
 * limits set by an AutoCompressConfig. getMaxStrength caps the usable strength range. mapToParams
 * places the strength in one of four bands, and each band changes a different group of settings
 * from the defaults: lossy and optimize level, then color count, then frame dropping and resizing.
 * Finally the drop percentage is bucketed into a GifDropLevel, with null meaning no frames are
 * dropped.
 */
package com.garvelia.gif.core

import com.lorretec.LogUtils
import com.github.calranix.gif.GifDropLevel

/**
 * 压缩参数映射器
 * 负责根据用户强度（0-100）映射具体的算法参数
 */
class CompressParamsMapper(private val config: AutoCompressConfig) {

    /**
     * 获取当前策略下允许的最大强度
     */
    fun getMaxStrength(): Int {
        // When resolution and frame rate are both fixed, strengths above 50 only set colors to
        // 128, and strength 50 already yields 128. The range is therefore capped at 50.
        val maxValue = if (config.keepResolution && config.noDropFrames) {
            50
        } else {
            100
        }
        LogUtils.debug(
            "CompressParamsMapper",
            "getMaxStrength: keepResolution=${config.keepResolution}, " +
                "noDropFrames=${config.noDropFrames}, max=$maxValue"
        )
        return maxValue
    }

    /**
     * 根据强度获取具体参数
     */
    @Suppress("RedundantIf")
    fun mapToParams(strength: Int): CompressParams {
        // Out-of-range input is clamped, so -5 maps the same as 0 and 150 the same as 100.
        val safeStrength = strength.coerceIn(0, 100)

        var resize = 100
        var drop = 0
        var colors = 256
        var lossy = 200
        var optimizeLevel = 3
        var tempDropLevel: GifDropLevel? = null

        // Phase 1: 无损优化为主 (0-30%)
        if (safeStrength in 0..30) {
            // Band 1: at strength 15, t=0.5, so lossy = 20+90 = 110 and optimizeLevel = int(2.0) =
            // 2. optimizeLevel reaches 3 only at 30, where t=1.
            val t = normalize(safeStrength, 0, 30)
            lossy = (20 + t * 180).toInt().coerceIn(20, 200)
            optimizeLevel = ((t * 2 + 1).toInt()).coerceIn(1, 3)
        }
        // Phase 2 (31-50%)
        else if (safeStrength in 31..50) {
            val t = normalize(safeStrength, 31, 50)
            // Band 2 keeps lossy 200 and level 3 and cuts colors. At 40, t=9/19≈0.47, so colors =
            // int(195.4) = 195, falling to 128 at 50.
            colors = (256 - t * 128).toInt().coerceIn(128, 256)
        }
        // Phase 3 (51-70%)
        else if (safeStrength in 51..70) {
            val t = normalize(safeStrength, 51, 70)
            // Band 3: at 60, t=9/19, drop = int(9.47) = 9 (giving P10) and resize = int(88.2) =
            // 88. Each change applies only if the config allows it.
            if (!config.noDropFrames) {
                drop = (t * 20).toInt().coerceIn(0, 20)
            }
            if (!config.keepResolution) {
                resize = (100 - t * 25).toInt().coerceIn(75, 100)
            }
            colors = 128
        }
        // Phase 4 (71-100%)
        else {
            // Band 4 continues from band 3's end values. At 71 the values start at resize 75 and
            // drop 20; at 100, t=1 gives resize 30 and drop 60.
            val t = normalize(safeStrength, 71, 100)
            if (!config.keepResolution) {
                resize = (75 - t * 45).toInt().coerceIn(30, 75)
            }
            if (!config.noDropFrames) {
                drop = (20 + t * 40).toInt().coerceIn(20, 60)
            }
            colors = 128
        }

        // Drop percentages round up to the next tenth, so 9 becomes P10 and 21 becomes P30. Zero
        // gives null, which makes CompressExecutor skip the temp frame-dropped GIF.
        tempDropLevel = when {
            drop <= 0 -> null
            drop <= 10 -> GifDropLevel.P10
            drop <= 20 -> GifDropLevel.P20
            drop <= 30 -> GifDropLevel.P30
            drop <= 40 -> GifDropLevel.P40
            drop <= 50 -> GifDropLevel.P50
            else -> GifDropLevel.P60
        }

        val params = CompressParams(
            optimizeLevel = optimizeLevel,
            lossy = lossy,
            colors = colors,
            resizePercent = resize,
            dropLevel = tempDropLevel
        )
        LogUtils.debug(
            "CompressParamsMapper",
            "mapToParams: strength=$strength -> resize=${resize}%, " +
                "drop=$drop%, params=$params"
        )
        return params
    }

    companion object {
        /**
         * Returns 0 when max is not above min, rather than dividing by zero.
         */
        fun normalize(value: Int, min: Int, max: Int): Float {
            val range = max - min
            return if (range > 0) (value - min).toFloat() / range else 0f
        }
    }

}
