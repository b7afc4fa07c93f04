/*
 * Shows a titled page whose tabs come from a DocsConfig in the launching intent. The pager gets a
 * DocTabsAdapter over the tabs, and TabLayoutMediator names each tab from the same list.
 */
package com.github.daldeno.features.doc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.daldeno.databinding.ActivitySimpleDocsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Contract: Start this activity with [DocsConfig] instance attached to [INTENT_EXTRA_CONFIG]
 */
class SimpleDocsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySimpleDocsBinding
    private lateinit var config: DocsConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, the page falls back to a blank title and zero tabs.
        config = intent.getParcelableExtra(INTENT_EXTRA_CONFIG) ?: DocsConfig("", emptyList())

        binding.title.text = config.pageTitle

        // ViewPager2 setup
        binding.pager.adapter = DocTabsAdapter(this, config.tabs)
        // attach() needs the pager adapter set first; the true argument re-syncs the tabs when the
        // adapter's data changes.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            true,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // Uses the same list the pager adapter holds, so tab positions line up with
                    // pages.
                    tab.text = config.tabs[position].title
                }
            }
        ).attach()
    }

    companion object {
        const val INTENT_EXTRA_CONFIG = "extra_config"
    }
}
