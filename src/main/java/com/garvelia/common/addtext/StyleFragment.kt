/*
 * Hosts six text-style pages in a ViewPager2 whose tabs a TabLayoutMediator keeps in step, and
 * opens on the second page. onViewCreated fills tabTitles and fragments in the same order, so the
 * title at index i labels fragments[i]. Every page change calls AddTextBridge.dismissEditing.
 * While this fragment lives, it owns AddTextBridge.styleCallback, which forwards each color to
 * every page that implements ReceiveColorFromActivity; onDestroy clears that callback.
 */
package com.garvelia.common.addtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garvelia.common.CommonFragmentStateAdapter
import com.garvelia.common.addtext.template.TextTemplateStyleFragment
import com.garvelia.common.color.OnImageColorChangeListener
import com.garvelia.gif.feature.gifmaker.actions.help.ReceiveColorFromActivity

class StyleFragment : Fragment() {

    /**
     * Page instances in tab order, read both by the pager adapter and by the color callback.
     */
    val fragments = arrayListOf<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)
        val viewPager: ViewPager2 = view.findViewById(R.id.viewPager)
        val tabTitles = arrayListOf<String?>()
        tabTitles.add(getString(R.string.add_text_tab_ani))
        tabTitles.add(getString(R.string.add_text_tab_font))
        tabTitles.add(getString(R.string.add_text_tab_background))
        tabTitles.add(getString(R.string.add_text_tab_stroke))
        tabTitles.add(getString(R.string.add_text_tab_shadow))
        tabTitles.add(getString(R.string.add_text_tab_format))
        fragments.add(TextTemplateStyleFragment())
        fragments.add(TextFragment())
        fragments.add(TextBGFragment())
        fragments.add(TextStrokeFragment())
        fragments.add(TextShadowFragment())
        fragments.add(TextFormatFragment())
        for (index in tabTitles.indices) {
            val tab = tabLayout.newTab()
            tab.setText(tabTitles[index])
            tabLayout.addTab(tab, index == 1)
        }
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        viewPager.setUserInputEnabled(false)
        // A limit equal to the page count keeps every page laid out beside the current one, so no
        // page is torn down when it goes off-screen.
        viewPager.setOffscreenPageLimit(fragments.size)
        viewPager.setAdapter(CommonFragmentStateAdapter(this, fragments))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(value: Int) {
                AddTextBridge.dismissEditing()
            }
        })
        // The mediator labels tabs from tabTitles by position and, with autoRefresh set to true,
        // rebuilds them when the adapter's data changes.
        TabLayoutMediator(tabLayout, viewPager, true) { tab, position -> tab.text = tabTitles[position] }.attach()
        // Index 1 is the TextFragment page.
        viewPager.setCurrentItem(1)

        AddTextBridge.styleCallback = object : OnImageColorChangeListener {
            override fun onColorChanged(color: Int, layoutIndex: Int) {
                // Each page decides for itself whether layoutIndex is its own; TextBGFragment, for
                // example, acts only when the index equals its picker's layoutIndex.
                for (frag in fragments) {
                    if (frag is ReceiveColorFromActivity) {
                        frag.onColorReceived(color, layoutIndex)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AddTextBridge.styleCallback = null
    }
}
