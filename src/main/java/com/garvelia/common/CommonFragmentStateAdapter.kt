/*
 * Feeds a ViewPager2 from a prebuilt list of fragments, hosted by either a GifCropActivity or a
 * StyleFragment; the page count is the list size.
 */
package com.garvelia.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvelia.common.addtext.StyleFragment
import com.garvelia.gif.feature.GifCropActivity

class CommonFragmentStateAdapter: FragmentStateAdapter {
    val fragments: ArrayList<Fragment>
    constructor(activity: GifCropActivity, fragments: ArrayList<Fragment>): super(activity) {
        this.fragments = fragments
    }
    constructor(fragment: StyleFragment, fragments: ArrayList<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    final override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance itself, so position must lie within the list.
     */
    final override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
