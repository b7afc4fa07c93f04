package com.github.pelvenor

import androidx.viewbinding.ViewBinding
import com.github.daldeno.base.BaseVBActivity

/**
 * 描述：媒体选择 Activity 的基类
 *
 */
abstract class BasePickerActivity<VB : ViewBinding> : BaseVBActivity<VB>()
