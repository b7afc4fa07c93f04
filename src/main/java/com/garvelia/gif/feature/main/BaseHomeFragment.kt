/*
 * Builds the home screen's grid of tool tiles and sends every tile tap through a
 * storage-permission gate before handing it to the host activity's ActionHelper. initViews binds
 * the views, assembles the tool list, and wires the adapter so that a tap reaches
 * runFeatureAction. When permission is missing, runFeatureAction stores the action on the shared
 * ActionHelper and asks the subclass to request permission. requestPermissionAndStart and
 * onReturnedFromSettings later read that stored action and perform it once permission is present.
 * The actionHelper getter requires the host to be a BaseMainActivity and throws otherwise.
 */
package com.garvelia.gif.feature.main

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.gif.ActionHelper
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.feature.main.model.MainTool
import com.garvelia.gif.permission.PermissionGIF
import com.garvelia.gif.permission.TuPermissionFragment
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import unnamed.HomeFragmentClickListener

/**
 * Subclasses supply isActionAllowed, requestStoragePermission and onToolsLoaded; the view setup
 * and permission flow stay fixed here.
 */
abstract class BaseHomeFragment : TuPermissionFragment() {

    /**
     * These lateinit views are assigned only in initViews, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var layoutFeedback: View
    lateinit var btFeedback: View

    final override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.main_tools_rv)
        layoutFeedback = view.findViewById(R.id.layout_feedback)
        btFeedback = view.findViewById(R.id.bt_feedback)

        // Each button gets a HomeFragmentClickListener built with this fragment and a distinct
        // integer from 0 to 3; which handler each integer selects is decided inside that listener.
        view.findViewById<View>(R.id.bt_lets_go).setOnClickListener(HomeFragmentClickListener(this, 0))
        view.findViewById<View>(R.id.icon_settings).setOnClickListener(HomeFragmentClickListener(this, 1))
        view.findViewById<View>(R.id.bt_help).setOnClickListener(HomeFragmentClickListener(this, 2))

        val context = requireContext()
        // Eight dp of spacing, converted to pixels for this device, is passed to the adapter
        // rather than added as a RecyclerView decoration here.
        val spaceItemDecoration = UiUtil.dpToPx(context, 8f)
        // Four columns: 10 tools fill rows of 4, 4 and 2, while the 9 tools on devices without
        // compression fill rows of 4, 4 and 1.
        recyclerView.layoutManager = GridLayoutManager(context, 4)

        val tools: MutableList<MainTool> = ArrayList()

        // 仅 64 位设备提供 GIF 压缩
        if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
            tools.add(
                MainTool(
                    R.drawable.ic_gif_resolution,
                    context.getString(R.string.label_compress_gif),
                    FeatureAction.GIF_COMPRESS
                )
            )
        }

        tools.addAll(
            listOf(
                MainTool(
                    R.drawable.ic_gif_to_video,
                    context.getString(R.string.label_gif_to_video),
                    FeatureAction.GIF_TO_VIDEO
                ),
                MainTool(
                    R.drawable.ic_gif_to_image,
                    context.getString(R.string.label_gif_to_pic),
                    FeatureAction.GIF_TO_IMAGE
                ),
                MainTool(
                    R.drawable.ic_images_to_gif,
                    context.getString(R.string.feature_gif_make),
                    FeatureAction.SINGLE_IMAGE_TO_GIF
                ),
                MainTool(
                    R.drawable.ic_gif_crop,
                    context.getString(R.string.label_crop_gif),
                    FeatureAction.GIF_CROP
                ),
                MainTool(
                    R.drawable.ic_gif_rotate,
                    context.getString(R.string.label_rotate_gif),
                    FeatureAction.GIF_ROTATE
                ),
                MainTool(
                    R.drawable.ic_gif_reverse,
                    context.getString(R.string.label_reverse_gif),
                    FeatureAction.GIF_REVERSE
                ),
                MainTool(
                    R.drawable.ic_play_gif,
                    context.getString(R.string.label_play_gif),
                    FeatureAction.GIF_PLAY
                ),
                MainTool(
                    R.drawable.ic_image_logo,
                    context.getString(R.string.action_watermark),
                    FeatureAction.IMAGE_ADD_WATERMARK
                ),
                MainTool(
                    R.drawable.ic_app_icon,
                    context.getString(R.string.feature_live_photo_to_gif),
                    FeatureAction.LIVE_PHOTO_TO_GIF
                )
            )
        )

        // The tap callback checks isActionAllowed, and runFeatureAction checks it again, so a
        // direct call to runFeatureAction is gated the same way.
        recyclerView.adapter = MainToolsAdapter(
            context,
            spaceItemDecoration,
            tools,
        ) { tool ->
            if (isActionAllowed) {
                runFeatureAction(tool.action)
            }
        }

        btFeedback.setOnClickListener(HomeFragmentClickListener(this, 3))
        // Posting defers the feedback row's placement until after initViews returns and the view
        // has had a chance to attach and lay out. The space left below the row (screen height minus
        // the row's bottom on screen) is added to its top margin; for example, height 2400 and bottom
        // 2000 add 400.
        layoutFeedback.post {
            val screen = UiUtil.getScreenResolution(requireContext())
            val location = IntArray(2)
            layoutFeedback.getLocationOnScreen(location)
            val spaceBelow = screen.height - (location[1] + layoutFeedback.height)
            // The margin only grows; a row that already reaches past the screen bottom (negative
            // space) is left unchanged.
            if (spaceBelow > 0) {
                (layoutFeedback.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin += spaceBelow
                }.let { layoutFeedback.layoutParams = it }
            }
        }
    }

    /**
     * When the user comes back from system settings, a cached action is replayed only if
     * permission is now granted; if it is still denied, nothing happens.
     */
    final override fun onReturnedFromSettings() {
        if (PermissionGIF.hasStoragePermission(requireContext())) {
            val actionHelper = actionHelper
            val activity = requireActivity()
            // 执行之前缓存的操作
            val action = actionHelper.action
            // ACTION_NONE means no action was cached, so there is nothing to replay and only an
            // error is logged.
            if (action != FeatureAction.ACTION_NONE) {
                actionHelper.performAction(activity, action)
                return
            }
            LogUtils.error("ActionsHelper handleCacheAction failed.")
        }
    }

    /**
     * The helper is looked up on every access and not cached. A detached fragment has a null
     * activity, which fails the is-check, so error() throws IllegalStateException.
     */
    val actionHelper: ActionHelper
        get() {
            if (activity is BaseMainActivity) {
                return (activity as BaseMainActivity).actionHelper
            }
            error("Most call from main activity.")
        }

    abstract fun requestStoragePermission()

    /**
     * EasyPermissions calls this annotated method again once the permissions for this request code
     * are granted. The method therefore acts both as the entry point and as the post-grant
     * callback, and the first branch handles that re-entry.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    fun requestPermissionAndStart() {
        LogUtils.debug("requestPermissionAndStart: ---------")
        if (PermissionGIF.hasStoragePermission(requireContext())) {
            val actionHelper = actionHelper
            val activity = requireActivity()
            // 执行之前缓存的操作
            val action = actionHelper.action
            if (action != FeatureAction.ACTION_NONE) {
                actionHelper.performAction(activity, action)
                return
            }
            LogUtils.error("ActionsHelper handleCacheAction failed.")
            return
        }
        val perms: Array<String>
        // On API 34 and above, the partial-access selected-media permission is added. API 33 asks
        // for image and video media, and older levels ask for legacy external storage read and
        // write.
        perms = if (Build.VERSION.SDK_INT >= 34) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        } else {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }
        val rationale =
            "\u624b\u673a\u8bfbSD\u5361\u6743\u9650\u548c\u5199SD\u5361\u6743\u9650\u5c06\u88ab\u7528\u4e8e\u8bfb\u53d6\u76f8\u518c\u56fe\u7247\u89c6\u9891\u548c\u4fdd\u5b58\u751f\u6210\u7684GIF\u548c\u56fe\u7247"
        // Returns with a warning if either the permission list or the rationale text is empty.
        if (perms.isEmpty() || TextUtils.isEmpty(rationale)) {
            LogUtils.warn("startRequestPermissions failed: permissions are empty or message is empty.")
            return
        }
        LogUtils.debug("startRequestPermissions requestCode: $RC_STORAGE_PERMISSION")
        // If the system reports that any of the permissions needs a rationale, a custom denied
        // dialog is shown instead of a request, stopping at the first match.
        for (perm in perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                showPermissionDeniedDialog()
                return
            }
        }
        // All permissions are requested together under one request code, which ties the result
        // back to the annotated method.
        EasyPermissions.requestPermissions(
            PermissionRequest
                .Builder(this, RC_STORAGE_PERMISSION, *perms)
                .setRationale(rationale)
                .build()
        )
    }

    /**
     * The tile grid reaches this method; it performs the action at once when storage permission is
     * granted, or defers it otherwise.
     */
    fun runFeatureAction(featureAction: FeatureAction) {
        if (!isActionAllowed) {
            return
        }
        if (PermissionGIF.hasStoragePermission(requireContext())) {
            val actionHelper = actionHelper
            actionHelper.performAction(requireActivity(), featureAction)
        } else {
            // 先缓存操作，获得权限后再执行
            val actionHelper = actionHelper
            // Each tap made while permission is missing overwrites the cached action, so only the
            // most recent one is replayed.
            actionHelper.action = featureAction
            requestStoragePermission()
        }
    }

    abstract val isActionAllowed: Boolean

    abstract fun onToolsLoaded()

    companion object {
        // This code must match the @AfterPermissionGranted value so that the grant result
        // re-enters requestPermissionAndStart.
        private const val RC_STORAGE_PERMISSION = 2025
    }
}
