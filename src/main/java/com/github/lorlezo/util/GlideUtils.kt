/*
 * Loads a Uri into an ImageView with Glide as a 400 by 400 center-cropped still image, skipping
 * the memory cache and caching on disk. loadImage and loadThumbnail build identical requests, so a
 * change to one should be copied to the other.
 */
package com.github.lorlezo.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions

/**
 * 描述：优化的Glide工具类，处理图片加载和内存优化
 */
object GlideUtils {

  /**
   * 处理图片uri
   */
  fun loadImage(context: Context, uri: Uri, imageView: ImageView) {
    // Because the memory cache is skipped, each repeat load is read back from disk, where ALL
    // keeps both the source data and the resized result.
    Glide.with(context)
      .load(uri)
      .override(400, 400) // 缩略图尺寸
      .centerCrop()
      .skipMemoryCache(true)
      .diskCacheStrategy(DiskCacheStrategy.ALL)  // 磁盘缓存

      .set(GifOptions.DISABLE_ANIMATION, true)  // 禁用GIF动画
      .into(imageView)

  }

  /**
   * 加载缩略图
   */
  fun loadThumbnail(context: Context, uri: Uri, imageView: ImageView) {

    Glide.with(context)
      .load(uri)
      .override(400, 400) // 缩略图尺寸
      .centerCrop()
      .skipMemoryCache(true)
      .diskCacheStrategy(DiskCacheStrategy.ALL)  // 磁盘缓存
      .set(GifOptions.DISABLE_ANIMATION, true)  // 禁用GIF动画
      .into(imageView)

  }
}
