/*
 * Configures a private kotlinx Json instance that ignores unknown keys, omits null properties,
 * pretty-prints, accepts NaN and Infinity, writes default values and maps property names to
 * snake_case, so frameCount becomes frame_count.
 */
package com.garvelia.gif.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object KJsonUtil {
    val placeholder = 0

    // 定义 JSON 配置
    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json {
        // 忽略未知字段
        ignoreUnknownKeys = true
        // 自动处理空值
        explicitNulls = false
        // 启用美化输出
        prettyPrint = true
        // 允许特殊浮点值
        allowSpecialFloatingPointValues = true
        // 使用蛇形命名策略
        namingStrategy = JsonNamingStrategy.SnakeCase
        // 序列化默认值
        encodeDefaults = true
    }
}
