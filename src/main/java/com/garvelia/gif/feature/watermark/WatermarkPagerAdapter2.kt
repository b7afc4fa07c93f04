/*
 * Supplies the three watermark editor pages (text, image and layout) to a ViewPager2, with tab
 * titles read from string resources in the same order. The fragment instances are built once,
 * together with the adapter. Item ids equal positions, so containsItem accepts exactly ids 0
 * through two.
 */
package com.garvelia.gif.feature.watermark

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvelia.R

class WatermarkPagerAdapter2(activity: AddWatermark2Activity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    val fragments = listOf<Fragment>(
        WatermarkTextFragment2(),
        WatermarkImageFragment2(),
        WatermarkLayoutFragment2()
    )

    val titles = listOf(
        activity.getString(R.string.title_watermark_text),
        activity.getString(R.string.title_watermark_image),
        activity.getString(R.string.title_watermark_layout)
    )

    override fun getItemCount() = fragments.size

    /**
     * Returns the same pre-built instance on every call instead of creating a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun containsItem(itemId: Long): Boolean = itemId in 0..<fragments.size
}
