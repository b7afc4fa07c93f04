/*
 * A bottom sheet offering two image sources for SingleImageToGIFActivity, each button invoking one
 * of two SingleImageClickAction callbacks supplied by the caller.
 */
package com.garvelia.gif.feature.single.widget

import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.SingleImageToGIFActivity
import unnamed.SingleImageClickAction

internal class PickImageSourceBottomDialog : BottomSheetDialog {
    val primaryListener: SingleImageClickAction
    val secondaryListener: SingleImageClickAction

    constructor(
        activity: SingleImageToGIFActivity,
        primaryListener: SingleImageClickAction,
        secondaryListener: SingleImageClickAction
    ) : super(activity) {
        // Both vals are assigned before any view exists, so no click can reach an unset callback.
        this.primaryListener = primaryListener
        this.secondaryListener = secondaryListener

        // Inflating with a null root drops the XML root's layout params; setContentView then lets
        // the dialog host the view.
        val view = layoutInflater.inflate(R.layout.dialog_change_image, null)
        setContentView(view)

        // A gallery pick goes to primaryListener. Nothing here dismisses the dialog.
        view.findViewById<Button>(R.id.pick_from_gallery).setOnClickListener {
            this.primaryListener()
        }
        // The other pick (the emoji sheet) goes to secondaryListener.
        view.findViewById<Button>(R.id.pick_from_ai).setOnClickListener {
            this.secondaryListener()
        }
    }

}
