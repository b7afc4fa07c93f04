package com.github.pelvenor

/**
 * picker配置
 */
class PickerConfig
