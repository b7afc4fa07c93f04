package com.garvelia.gif.model

import org.json.JSONObject

/**
 * 应用更新信息
 *
 * @property versionCode 版本号
 * @property versionName 版本名称（如"1.0.1"）
 * @property changelog 更新日志
 * @property forceUpdate 是否强制更新
 */
data class AppUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val changelog: String,
    val forceUpdate: Boolean
) {
    /**
     * 序列化为JSON字符串
     */
    fun toJson(): String {
        // Keys match the property names, so a reader of this JSON must use the same spellings.
        val json = JSONObject()
        json.put("versionCode", versionCode)
        json.put("versionName", versionName)
        json.put("changelog", changelog)
        json.put("forceUpdate", forceUpdate)
        return json.toString()
    }

    /**
     * This empty companion lets companion extension functions be declared for this class.
     */
    companion object
}
