package com.garvelia.gif.feature;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Dialog click handler. It ignores which button was pressed, dismisses the dialog first, then
 * starts the delete on the activity's lifecycle scope.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final GifResultActivity activity;

    public DeleteConfirmListener(GifResultActivity gifResultActivity) {
        this.activity = gifResultActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int resultMarker = GifResultActivity.INIT_MARKER;
        dialogInterface.dismiss();
        GifResultActivity resultActivity = this.activity;
        BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(resultActivity), DefaultIoScheduler.c, new GifResultActivity$performDelete$1(resultActivity, null), 2);
    }
}
