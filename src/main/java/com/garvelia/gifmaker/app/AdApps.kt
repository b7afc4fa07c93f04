/*
 * Builds the list of recommended apps for the growth library, each with a package name, title,
 * description and icon, and drops the entry whose package matches the running app.
 */
package com.garvelia.gifmaker.app

import android.content.Context
import com.github.daldeno.grow.apps.RecommendApp
import com.garvelia.gifmaker.R

object AdApps {
    /**
     * Returns a new ArrayList on each call. With the package name com.garvelia.gifmaker, the first
     * of the four entries is dropped and three remain, in the order listed.
     */
    fun getRecommendApps(context: Context): ArrayList<RecommendApp> {
        val currentPackage = context.packageName
        
        val allApps = listOf(
            RecommendApp(
                packageName = "com.garvelia.gifmaker",
                title = "GIF制作星",
                description = "无水印的视频转GIF、高清动图表情制作软件",
                iconRes = R.mipmap.ic_launcher
            ),
            RecommendApp(
                packageName = "com.xbear.video2audio",
                title = "音频提取转换助手",
                description = "批量视频提取音频、链接提取音频，音频裁剪、格式转换...",
                iconRes = R.drawable.icon_video2audio
            ),
            RecommendApp(
                packageName = "com.xbear.videomusiceditor",
                title = "视频音乐剪辑",
                description = "批量视频音乐格式转换、提取音频、裁剪音频、压缩、合并",
                iconRes = R.drawable.icon_video_music_editor
            ),
            RecommendApp(
                packageName = "com.garvelia.tutu",
                title = "图图工坊",
                description = "无广告的全能图片工具箱：格式转换、压缩、长图拼接、取色、EXIF编辑",
                iconRes = R.drawable.icon_photo_tools
            )
        )

        // 过滤掉当前应用
        return ArrayList(allApps.filter { !it.packageName.equals(currentPackage, ignoreCase = true) })
    }
}
