/*
 * Feeds ViewPager2 one DocTabFragment per DocTab and passes that tab's items as a parcelable list
 * argument.
 */
package com.github.daldeno.features.doc

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class DocTabsAdapter(
    activity: SimpleDocsActivity,
    private val tabs: List<DocTab>
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val items = tabs[position].items
        return DocTabFragment().apply {
            arguments = Bundle().apply {
                // The key must equal DocTabFragment's ARG_ITEMS, and the copy gives the ArrayList
                // that the Bundle call needs.
                putParcelableArrayList("arg_items", ArrayList(items))
            }
        }
    }
}
