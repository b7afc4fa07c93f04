/*
 * Maps each FeatureAction to the screen that starts it: a multi-image picker, a single-image
 * screen, a motion-photo picker, or MediaPickerActivity set up for videos or GIFs. performAction
 * first reports the action's eventName to MobclickAgent when EventManager.tracker is set. It then
 * builds the picker options and starts the activity, and the chosen screen carries on from there.
 * GIF tools share one single-select branch that passes the action's type along, while compression
 * and batch conversion take a multi-select branch. Actions not listed are only logged.
 */
package com.garvelia.gif

import android.content.Intent
import android.content.res.Configuration
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.lorretec.LogUtils
import com.github.daldeno.grow.event.EventManager
import com.github.lorlezo.ImageSelector
import com.github.lorlezo.MediaDetailConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.gif.feature.picker.MediaPickerActivity
import com.garvelia.gif.feature.picker.MotionImagePickerActivity
import com.garvelia.gif.feature.picker.MultiImagePickerActivity
import com.garvelia.gif.feature.single.SingleImageToGIFActivity
import com.umeng.analytics.MobclickAgent

/**
 * Opens the picker or screen of a tool. The main activity holds one; [action] keeps a tool tapped
 * before storage permission was granted (ACTION_NONE when none).
 */
class ActionHelper {
    var action: FeatureAction = FeatureAction.ACTION_NONE

    fun performAction(activity: FragmentActivity, action: FeatureAction){
        val actionType = action.type
        val eventName = action.eventName

        // Analytics are sent only when a tracker is installed, but the screen below is launched
        // either way.
        if (EventManager.tracker != null) {
            MobclickAgent.onEvent(activity, eventName)
        }
        when (action) {
            FeatureAction.IMAGES_TO_GIF -> {
                val intent = Intent(activity, MultiImagePickerActivity::class.java)
                // The cap is set so high that the number of picked images is in practice
                // unbounded, and a bottom banner is requested.
                intent.putExtra("_max_count", 9999)
                intent.putExtra("_bottom_banner", true)
                activity.startActivity(intent)
            }

            FeatureAction.VIDEO_TO_GIF -> {
                // The video picker is passed 0 in the slot where the GIF branches pass the
                // action's type.
                val options: ImageSelector.Options = MediaPickerActivity.buildOptions(activity)
                MediaPickerActivity.start(
                    activity,
                    10,
                    0,
                    options.videos().singleSelect()
                )
            }

            FeatureAction.IMAGE_TO_GIF -> {
                activity.startActivity(Intent(activity, SingleImageToGIFActivity::class.java))
            }

            FeatureAction.GIF_REMAKE,
            FeatureAction.GIF_TO_VIDEO,
            FeatureAction.GIF_PLAY,
            FeatureAction.IMAGE_ADD_WATERMARK,
            FeatureAction.GIF_REVERSE,
            FeatureAction.GIF_CROP,
            FeatureAction.GIF_ROTATE,
            FeatureAction.GIF_VARIABLE_SPEED,
            FeatureAction.GIF_ADJUST_SPEED,
            FeatureAction.GIF_TO_PICTURES,
            FeatureAction.GAME_SCREEN_ADJUST,
            -> {
                // Every tool in this group gets the same single-select GIF picker, and only
                // actionType differs, so adding a GIF tool here needs no other change in this
                // method.
                val options = MediaPickerActivity.buildOptions(activity)
                MediaPickerActivity.start(
                    activity,
                    2,
                    actionType,
                    options.gif().singleSelect()
                )
            }

            FeatureAction.GIF_COMPRESS,
            FeatureAction.BATCH_CONVERT -> {
                val options = MediaPickerActivity.buildOptions(activity)
                // Compression and batch conversion are the GIF entries that allow several picks
                // (one pick opens the compressor, several the batch screen). They also enable the
                // select popup and the COMPRESS detail view.
                MediaPickerActivity.start(
                    activity,
                    2,
                    actionType,
                    options.gif().multiSelect(10, 10).detailConfig(MediaDetailConfig.COMPRESS).showSelectPopup(true)
                )
            }

            FeatureAction.MOTION_PHOTOS_TO_GIF -> {
                // Motion photos need Android 11 (API 30, R) or newer. Older devices get an
                // explanatory dialog, and the method returns without opening anything.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(R.string.app_menu_motion)
                    builder.setMessage(R.string.msg_unsupport_motion_photos)
                    builder.setPositiveButton(R.string.ok, null)
                    builder.show()
                    return
                }

                val nightMode = activity.resources.configuration
                // The style's flag is the inverse of night mode: createStyle receives false in
                // night mode and true otherwise.
                val hideCamera = (nightMode.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                val style = ImageSelector.createStyle(activity, !hideCamera)
                val options = ImageSelector.Options().singleSelect().bottomBanner(true).style(style)
                val intent = Intent(activity, MotionImagePickerActivity::class.java)
                intent.putExtra("data_options", options)
                intent.putExtra("action_type", actionType)
                activity.startActivity(intent)
            }

            else -> {
                // Any action not matched above, ACTION_NONE included, only writes a debug log.
                LogUtils.debug("ActionHelper unsupport action: $action")
            }
        }
    }
}
