/*
 * Shows the about screen. createBinding inflates its layout through layoutInflater, and initViews
 * then passes the secondary layout to Android15Compat to apply window insets.
 */
package com.garvelia.gif.feature.main.settings

import com.lorretec.Android15Compat
import com.github.daldeno.base.BaseVBActivity
import com.garvelia.databinding.ActivityGifAboutBinding

class AboutActivity : BaseVBActivity<ActivityGifAboutBinding>() {

    override fun createBinding(): ActivityGifAboutBinding =
        ActivityGifAboutBinding.inflate(layoutInflater)

    override fun initViews() {
        Android15Compat.applyWindowInsets(-1, binding.secondaryLayout)
    }
}
