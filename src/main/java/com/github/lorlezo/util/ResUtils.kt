package com.github.lorlezo.util

/**
 * 描述：资源工具
 */
class ResUtils
