package com.github.lorlezo

/**
 * 加载媒体文件夹的界面。
 */
interface LoadMediaActivity
