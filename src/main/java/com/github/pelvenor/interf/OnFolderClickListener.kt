package com.github.pelvenor.interf

import com.github.pelvenor.FolderListener

/**
 * 多图选择页的文件夹点击监听器。
 */
interface OnFolderClickListener : FolderListener
