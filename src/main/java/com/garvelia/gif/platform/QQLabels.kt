/*
 * Title and group key for a QQ group entry, both with defaults.
 */
package com.garvelia.gif.platform

data class QQLabels(
    val title: String = "加入QQ群",
    val groupKey: String = "YOUR_QQ_GROUP_KEY"
)
