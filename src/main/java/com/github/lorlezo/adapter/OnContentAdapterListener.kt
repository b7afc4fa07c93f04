package com.github.lorlezo.adapter

import com.github.lorlezo.SelectionListener

/**
 * 媒体选择页给内容列表的回调。
 */
interface OnContentAdapterListener : SelectionListener
