/*
 * Builds the settings screen from an XML resource and wires each row to a click handler.
 * onCreatePreferences looks rows up by key strings, fills titles and summaries, and makes some
 * rows visible. It then gives each row a listener built from an integer code plus this fragment,
 * and on some rows a support object. The ad-free row is kept in a field so onResume can refresh
 * its text when the screen returns. Each row lookup is null-checked, so a key missing from the XML
 * is skipped.
 */
package com.garvelia.gif.feature.main.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.lorretec.utils.AppUtils
import com.github.daldeno.grow.apps.MoreAppsPreference
import com.garvelia.R
import com.garvelia.gif.GifHelper
import com.garvelia.gif.platform.BeiAnLabels
import com.garvelia.gif.platform.CNSupports
import com.garvelia.gif.platform.PrivacySupports
import com.garvelia.gif.platform.QQLabels
import com.garvelia.gif.platform.WeiXinLabels
import com.garvelia.gifmaker.app.AdApps
import unnamed.SettingsClickListener
import unnamed.SettingsPreferenceClickListener
import unnamed.ThrowHelper
import java.util.Locale

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Set in onCreatePreferences and null if no ad_free_status row exists; the cast throws if that
     * row is some other Preference type.
     */
    private var adFreePreference: AdFreeStatusPreference? = null

    override fun onResume() {
        super.onResume()
        // Refresh status text
        adFreePreference?.refreshStatus()
    }

    override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        // Must run first, because every findPreference call below searches the rows this resource
        // creates.
        setPreferencesFromResource(R.xml.settings_preference, str)
        // cn supports
        val supports = CNSupports(
            QQLabels(),
            WeiXinLabels(
                dialogMessage = """
            公众号已复制到剪贴板
            
            1. 打开微信右上角"+",添加朋友
            2. 选择公众号
            3. 粘贴或者搜索 示例工作室
            
            """.trimIndent()
            ),
            BeiAnLabels()
        )
        // Shared by the disclaimer and privacy rows, which differ only in the code passed with it.
        val supports1 = PrivacySupports()
        this.adFreePreference = findPreference<Preference>("ad_free_status") as AdFreeStatusPreference?
        this.adFreePreference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 0)
        this.adFreePreference?.isVisible = true

        //保存路径
        var preference = findPreference<Preference>(getString(R.string.key_gif_save))
        // The summary is the save label, a slash and then GifHelper's folder name, as in
        // "Save/Folder".
        preference?.summary = "${getString(R.string.action_save)}/${GifHelper.getSaveFolderName()}"
        preference?.onPreferenceClickListener = ThrowHelper()
        //版本号
        preference = findPreference(getString(R.string.key_current_version))
        // Shows the version name followed by the code in parentheses, for example 1.2.0(12), or an
        // empty summary when the fragment has no context.
        preference?.summary = context?.run {
            "${AppUtils.getVersionName(this)}(${AppUtils.getVersionCode(this)})"
        } ?: ""

        //分享本软件给好友
        preference = findPreference(getString(R.string.key_share_app))
        // The app name from com.qq.e.R fills the action_share_desc format string, using the
        // device's default locale.
        preference?.title = String.format(
            Locale.getDefault(),
            getString(R.string.action_share_desc),
            getString(com.qq.e.R.string.app_name)
        )
        // SettingsPreferenceClickListener receives this fragment and a code: the ad-free row uses
        // 0, follow 1, support 2, share 3, rate 4 and feedback 5.
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 3)
        //给应用评分
        preference = findPreference(getString(R.string.key_rate_us))
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 4)
        //意见反馈
        preference = findPreference(getString(R.string.key_feedback))
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 5)

        preference = findPreference(getString(R.string.key_disclaimer))
        preference?.isVisible = true
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, supports1, 7)

        preference = findPreference(getString(R.string.key_privacy_safe))
        preference?.isVisible = true
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, supports1, 6)

        // Fetches the version row again to attach its click listener, because its summary was
        // already set above.
        preference = findPreference(getString(R.string.key_current_version))
        preference?.onPreferenceClickListener = ThrowHelper()

        preference = findPreference(getString(R.string.key_about_me))
        if (preference != null) {
            preference.isVisible = true
            // These hard-coded strings replace whatever title and summary the XML gives this row.
            preference.title = "App备案号"
            preference.summary = "鄂ICP备2025096786号-3A"
            // SettingsClickListener receives the CN supports object, with codes 0, 1 and 2 used
            // for the filing, QQ group and WeChat rows.
            preference.onPreferenceClickListener = SettingsClickListener(supports, this, 0)
        }

        preference = findPreference(getString(R.string.key_follow))
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 1)

        preference = findPreference(getString(R.string.key_support))
        preference?.onPreferenceClickListener = SettingsPreferenceClickListener(this, 2)

        preference = findPreference(getString(R.string.key_join_qq))
        if (preference != null) {
            preference.isVisible = true
            preference.title = "加入QQ群"
            preference.onPreferenceClickListener = SettingsClickListener(supports, this, 1)
        }

        preference = findPreference(getString(R.string.key_follow_wx))
        if (preference != null) {
            preference.isVisible = true
            preference.title = "关注微信公众号"
            preference.onPreferenceClickListener = SettingsClickListener(supports, this, 2)
        }
        //推广MoreAPP
        val apps = AdApps.getRecommendApps(requireContext())
        (findPreference<Preference>(getString(R.string.key_more_original_applications)) as MoreAppsPreference?)?.apply {
            // With no recommended apps the row is hidden; otherwise the list is handed over and
            // notifyChanged makes the row rebind to show it.
            if (apps.isEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                this.apps = apps
                notifyChanged()
            }
        }
    }
}
