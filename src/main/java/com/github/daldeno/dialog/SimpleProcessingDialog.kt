package com.github.daldeno.dialog

/**
 * # 简单进度处理中弹窗
 */
class SimpleProcessingDialog
