/*
 * Base fragment for screens that ask for runtime permissions through EasyPermissions. The system's
 * permission result is handed to EasyPermissions, which calls back onPermissionsGranted or
 * onPermissionsDenied on this fragment. A denial where some permission no longer shows a rationale
 * calls the subclass's showPermissionDeniedDialog. Coming back from settings reaches
 * onReturnedFromSettings through onActivityResult. The view is always the fragment_empty layout,
 * passed to initViews once it is created.
 */
package com.garvelia.gif.permission

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorretec.LogUtils
import com.garvelia.gif.R
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

abstract class TuPermissionFragment : Fragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    abstract fun initViews(view: View)

    abstract fun showPermissionDeniedDialog()

    abstract fun onReturnedFromSettings()

    /**
     * The superclass always sees the result first; the subclass hook fires only for the one
     * request code below, and every other code is left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the app settings screen
        if (requestCode == 16061) {
            LogUtils.log("user returned from app settings screen")
            onReturnedFromSettings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_empty, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        LogUtils.log("onRequestPermissionsResult requestCode: $requestCode permissions: $permissions grantResults: $grantResults")
        // EasyPermissions splits the results and calls onPermissionsGranted for any granted
        // permissions and onPermissionsDenied for any denied ones, so one result can reach both
        // overrides.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        initViews(view)
    }

    override fun onRationaleAccepted(requestCode: Int) {
        LogUtils.log("onRationaleAccepted:$requestCode")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.log(
            ("User denied permissions:$requestCode ")
                    + perms.joinToString()
                    + ". Will not request again unless user explicitly triggers the feature."
        )
        val helper = PermissionHelper.newInstance(this)
        for (perm in perms) {
            // The dialog shows on the first perm whose rationale is no longer shown (denied for
            // good); if none is, only the log below runs.
            if (!helper.shouldShowRequestPermissionRationale(perm)) {
                showPermissionDeniedDialog()
                return
            }
        }

        // Wait until the user manually re-checks the permission before prompting.
        LogUtils.error("User denied permission, waiting for next manual request.")
    }

    override fun onRationaleDenied(requestCode: Int) {
        LogUtils.log("onRationaleDenied:$requestCode")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogUtils.log(
            "onPermissionsGranted:" + requestCode + ", perms: " + perms.toTypedArray()
                .let {
                    // An empty list gives an empty suffix; otherwise each entry is indexed, e.g.
                    // [CAMERA, RECORD_AUDIO] becomes "0: CAMERA    1: RECORD_AUDIO    " with a
                    // trailing separator.
                    if (it.isNotEmpty()) {
                        val sb = StringBuilder()
                        for (i in it.indices) {
                            sb.append(i).append(": ").append(it[i]).append("    ")
                        }
                        sb.toString()
                    } else {
                        ""
                    }
                }
        )
    }
}
