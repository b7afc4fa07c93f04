/*
 * Texts for a WeiXin account entry; only dialogMessage has no default and must be passed.
 */
package com.garvelia.gif.platform

data class WeiXinLabels(
    val title: String = "关注微信公众号",
    val weiXinName: String = "示例公众号",
    val copyToast: String = "公众号已复制到剪贴板",
    val dialogMessage: String,
    val dialogClickFailedMessage: String = "跳转失败，请手动打开",
)
