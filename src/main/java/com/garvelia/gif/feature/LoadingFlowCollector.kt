/*
 * Shows or hides the activity's crop progress dialog as the loading flow emits true or false. The
 * dialog is created lazily and kept in an activity field.
 */
package com.garvelia.gif.feature

import com.garvelia.R
import com.garvelia.common.ProgressDialog
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector(
    private val activity: GifCropActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            if (activity.progressDialog == null) {
                activity.progressDialog = ProgressDialog(
                    activity,
                    CropProgressCancelListener(activity),
                    activity.getString(R.string.pk_gif_cropping)
                )
            }
            activity.progressDialog!!.show()
        } else if (activity.progressDialog != null) {
            activity.progressDialog!!.dismiss()
            // Clearing the field makes the next true build a new dialog and makes progress updates
            // a no-op.
            activity.progressDialog = null
        }
    }
}
