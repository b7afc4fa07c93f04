/*
 * Hosts the settings screen. The base class supplies the layout through getLayoutId, then initView
 * sets the title bar and puts a SettingsFragment into fragment_container.
 */
package com.garvelia.gifmaker.main.settings

import com.garvelia.common.BasePKActivity
import com.garvelia.common.widget.PKTitleView
import com.garvelia.gifmaker.R
import settings.SettingsFragment

class SettingsActivity: BasePKActivity() {


    /**
     * Looked up on first access, so it must not be read before the layout is set.
     */
    private val titleView by lazy { findViewById<PKTitleView>(R.id.pk_title) }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun initView() {
        titleView.setTitle(getString(R.string.cl_settings))
        titleView.setOnTitleClickListener(object : PKTitleView.OnTitleClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            // Menu clicks are ignored.
            override fun onMenuClick() {
            }
        })
        // replace swaps out any fragment already in the container, so a repeated call leaves one
        // SettingsFragment rather than a stack of them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SettingsFragment())
            .commit()
    }
    
}
