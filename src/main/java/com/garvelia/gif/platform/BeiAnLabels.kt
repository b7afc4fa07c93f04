package com.garvelia.gif.platform

// 备案
data class BeiAnLabels(
    val title: String = "App备案号",
    val beiAnNum: String = "鄂ICP备2025096786号-3A",
    val url: String = "https://beian.miit.gov.cn/#/home"
)
