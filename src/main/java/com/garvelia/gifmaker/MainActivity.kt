package com.garvelia.gifmaker

import com.github.daldeno.ads.AdManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretec.utils.AppUtils
import com.lorretec.utils.SPUtils
import com.garvelia.gif.core.AppUpdateCheckCallback
import com.garvelia.gif.feature.main.BaseMainActivity
import com.garvelia.gif.platform.PrivacySupports
import com.garvelia.gifmaker.app.AppCore
import com.garvelia.gifmaker.main.PrivacyDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import unnamed.UpdateDialogClickListener

/**
 * The main screen: home, files and settings (BaseMainActivity). On the first launch, until the
 * user consents, it shows the privacy dialog; confirming the exit dialog closes the app. Once the user
 * has consented, it checks for updates at the address the setting pref_update_url holds (empty: no check)
 * and offers a newer version unless the user ignored an offer in the last seven days.
 */
class MainActivity : BaseMainActivity() {

    override fun initAfterCreate() {
        val url = SPUtils.get(this, "pref_update_url", "") as String
        if (url.isNotEmpty() && AppCore.isPrivacyAgreed(this)) {
            OkHttpClient().newCall(Request.Builder().url(url).build())
                .enqueue(AppUpdateCheckCallback({ if (it) runOnUiThread { showUpdateDialog() } }, this))
        }
    }

    private fun showUpdateDialog() {
        val info = JSONObject(SPUtils.get(this, "pref_update_info", "") as String)
        // Only a version newer than the installed one is offered, and 忽略 keeps the offer away for
        // seven days from the time UpdateDialogClickListener stored.
        val ignored = SPUtils.get(this, "pref_update_ignore_time", 0L) as Long
        if (info.optLong("versionCode") <= AppUtils.getVersionCode(this) || System.currentTimeMillis() - ignored < 604_800_000L) {
            return
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.update_found, info.optString("versionName")))
            .setMessage(info.optString("changelog"))
            .setPositiveButton(R.string.update_now, UpdateDialogClickListener(this, 0))
            .setNegativeButton(R.string.update_ignore, UpdateDialogClickListener(this, 1))
            .show()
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
