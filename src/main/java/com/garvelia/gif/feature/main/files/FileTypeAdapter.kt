/*
 * Extends the ViewPager2 FragmentStateAdapter, which supplies one fragment per page, behind a
 * protected constructor so only subclasses can create it.
 */
package com.garvelia.gif.feature.main.files

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

public class FileTypeAdapter : FragmentStateAdapter {
  protected constructor() : super(null as Fragment)

  override fun createFragment(position: Int): Fragment = throw NullPointerException()

  override fun getItemCount(): Int = throw NullPointerException()
}
