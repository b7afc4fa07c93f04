package com.garvelia.gif.custom;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Callback that turns the view model's edit mode on, then hands further work to the activity's
 * lifecycle scope.
 */
public final class StickerFlowStarter implements Function0<Unit> {
    public final StickerManageActivity activity;

    public StickerFlowStarter(StickerManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int i = StickerManageActivity.NO_FLAGS;
        StickerManageActivity activity = this.activity;
        MutableStateFlow editMode = activity.getViewModel().editMode;
        // Switch edit mode on atomically
        Object current;
        // Retries until the compare-and-set succeeds, so a concurrent write cannot make it drop;
        // edit mode always ends TRUE here.
        do {
            current = editMode.getValue();
        } while (!editMode.compareAndSet(current, Boolean.TRUE));
        // Runs only after edit mode is on.
        BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(activity), DefaultIoScheduler.c, new StickerManageActivity$startFlow$4$1(activity, null), 2);
        return Unit.INSTANCE;
    }
}
