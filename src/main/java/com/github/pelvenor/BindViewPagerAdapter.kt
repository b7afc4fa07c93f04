/*
 * FragmentPagerAdapter on the given FragmentManager whose title, page and count overrides define
 * what a ViewPager shows, one Fragment per position.
 */
package com.github.pelvenor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class BindViewPagerAdapter(
  fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager) {

  override fun getPageTitle(position: Int): CharSequence {


    TODO()

  }

  override fun getItem(position: Int): Fragment {

    TODO()

  }

  override fun getCount(): Int {

    TODO()

  }


}
