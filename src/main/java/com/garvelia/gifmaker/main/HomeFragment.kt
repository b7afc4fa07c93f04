/*
 * Home screen that blocks actions until privacy consent is given, and explains the storage
 * permission before requesting it or sending the user to system settings. The base fragment reads
 * isActionAllowed and calls the permission and tools hooks.
 */
package com.garvelia.gifmaker.main

import com.lorretec.utils.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.gif.feature.main.BaseHomeFragment
import com.garvelia.gif.platform.PrivacySupports
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.app.AppCore
import pub.devrel.easypermissions.AppSettingsDialog
import unnamed.MiscUtils

class HomeFragment : BaseHomeFragment() {

    /**
     * The getter runs on each read. Without stored consent it opens a new PrivacyDialog and
     * returns false, so the caller must stop the action.
     */
    override val isActionAllowed: Boolean get() {
        if (!AppCore.isPrivacyAgreed(requireContext())) {
            PrivacyDialog(requireActivity(), PrivacySupports()).show()
            return false
        }
        return true
    }

    override fun requestStoragePermission() {
        val context = requireActivity()
        val message = MiscUtils.concatPair(
            context.getString(R.string.app_name),
            "需要访问您的手机读SD卡权限和写SD卡权限"
        )
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(message)
        builder.setMessage("手机读SD卡权限和写SD卡权限将被用于读取相册图片视频和保存生成的GIF和图片")
        builder.setPositiveButton("允许授权") { _, _ ->
            activity?.takeIf { !it.isFinishing }?.let {
                requestPermissionAndStart()
            }
        }
        builder.setNegativeButton("不允许") { dialog, _ -> dialog?.dismiss() }
        builder.show()
    }

    override fun showPermissionDeniedDialog() {
        // EasyPermissions' settings dialog, shown once the permission has been refused. Its
        // positive button leads to the app's page in system settings.
        val builder = AppSettingsDialog.Builder(this)
        builder.setTitle(MiscUtils.concatPair(getString(R.string.app_name), "需要访问您的手机读SD卡权限和写SD卡权限"))
        builder.setRationale("1. 打开设置\n2. 点击权限\n3. 开启“不允许”列表中的权限\n")
        builder.setPositiveButton("打开设置")
        builder.setNegativeButton(getString(R.string.text_cancel))
        builder.build().show()
    }

    override fun onToolsLoaded() {
        val url = requireActivity().getString(R.string.supportURL)
        AppUtils.openUrl(requireActivity(), url)
    }
}
