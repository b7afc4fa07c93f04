/*
 * Bundles the QQ, WeiXin and BeiAn label sets; all three are required.
 */
package com.garvelia.gif.platform

data class CNSupports(
    val qqLabels: QQLabels,
    val weiXinLabels: WeiXinLabels,
    val beiAnLabels: BeiAnLabels,
)
