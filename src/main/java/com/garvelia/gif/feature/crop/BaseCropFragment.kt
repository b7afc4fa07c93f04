/*
 * Base class for the crop screen's fragments: it returns the host as a GifCropActivity, or logs
 * and returns null when the fragment is detached or hosted by another activity.
 */
package com.garvelia.gif.feature.crop

import androidx.fragment.app.Fragment
import com.lorretec.LogUtils
import com.garvelia.gif.feature.GifCropActivity

open class BaseCropFragment : Fragment() {

    fun getCropActivity(): GifCropActivity? {
        val activity = activity
        if (activity is GifCropActivity) {
            return activity
        }
        LogUtils.log("BaseCropFragment getActivity is null")
        return null
    }
}
