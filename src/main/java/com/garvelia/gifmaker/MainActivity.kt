package com.garvelia.gifmaker

import com.github.daldeno.ads.AdManager
import com.garvelia.gif.feature.main.BaseMainActivity
import com.garvelia.gif.platform.PrivacySupports
import com.garvelia.gifmaker.app.AppCore
import com.garvelia.gifmaker.main.PrivacyDialog

/**
 * The main screen: home, files and settings (BaseMainActivity). On the first launch, until the
 * user consents, it shows the privacy dialog; confirming the exit dialog closes the app.
 */
class MainActivity : BaseMainActivity() {

    override fun initAfterCreate() {
    }

    override fun isFirstLaunch(): Boolean = !AppCore.isPrivacyAgreed(this)

    override fun showFirstLaunchGuide() {
        PrivacyDialog(this, PrivacySupports()).show()
    }

    override fun onExitConfirmed() {
        finish()
    }

    override val isAdEnabled: Boolean
        get() = !AdManager.isAdFree(this)
}
