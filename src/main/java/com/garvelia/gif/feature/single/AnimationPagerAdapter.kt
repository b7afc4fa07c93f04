/*
 * Serves ViewPager2 pages from a fixed list of fragments, using the activity's fragment manager
 * and lifecycle. The page count is the list size, and page n returns the n-th fragment instance.
 */
package com.garvelia.gif.feature.single

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter cho các animation control fragment. */
class AnimationPagerAdapter(
    activity: SingleImageToGIFActivity,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size
}
