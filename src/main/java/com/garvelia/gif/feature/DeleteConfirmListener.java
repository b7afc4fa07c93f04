/*
 * Handles the confirm button of a delete dialog for GifResultActivity. It closes the dialog, then
 * runs a DeleteGifAction in the activity's lifecycle scope.
 */
package com.garvelia.gif.feature;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;


public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final GifResultActivity activity;

    public DeleteConfirmListener(GifResultActivity gifResultActivity) {
        this.activity = gifResultActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the action starts, so it is gone before any deletion work
        // begins.
        dialog.dismiss();
        GifResultActivity resultActivity = this.activity;
        new DeleteGifAction(resultActivity).run(LifecycleOwnerKt.getLifecycleScope(resultActivity));
    }
}
