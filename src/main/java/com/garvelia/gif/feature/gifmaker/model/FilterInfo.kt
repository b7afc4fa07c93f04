package com.garvelia.gif.feature.gifmaker.model

/**
 * 滤镜卡片
 */
class FilterInfo
