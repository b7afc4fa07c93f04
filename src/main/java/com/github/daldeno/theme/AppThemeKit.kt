package com.github.daldeno.theme

/**
 * 主题核心模块
 */
class AppThemeKit
