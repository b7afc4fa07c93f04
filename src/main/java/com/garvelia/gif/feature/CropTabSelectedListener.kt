/*
 * Keeps the crop overlay's visibility in step with the selected tab. It is shown on the first tab
 * and hidden on the others, the same rule CropLayoutListener applies at first layout.
 */
package com.garvelia.gif.feature

import com.google.android.material.tabs.TabLayout

/**
 * 裁剪TabLayout选项卡选择监听器
 * 当用户切换选项卡时，更新裁剪布局的显示模式
 */
class CropTabSelectedListener(private val activity: GifCropActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored.
        tab?.let {
            val position = tab.position
            
            // 第一个选项卡关闭自动模式，其余选项卡开启自动模式
            activity.cropLayout?.let {
                if (position == 0) {
                    it.hidden = false
                } else {
                    it.hidden = true
                }
                // Redraw after either change so the new hidden flag takes effect.
                it.invalidate()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
