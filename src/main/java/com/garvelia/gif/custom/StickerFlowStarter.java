package com.garvelia.gif.custom;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Callback that turns the view model's edit mode on, then saves the list order.
 */
public final class StickerFlowStarter implements Function0<Unit> {
    public final StickerManageActivity activity;

    public StickerFlowStarter(StickerManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        StickerManageActivity activity = this.activity;
        MutableStateFlow editMode = activity.getViewModel().getEditMode();
        // Switch edit mode on atomically
        Object current;
        // Retries until the compare-and-set succeeds, so a concurrent write cannot make it drop;
        // edit mode always ends TRUE here.
        do {
            current = editMode.getValue();
        } while (!editMode.compareAndSet(current, Boolean.TRUE));
        // Runs only after edit mode is on.
        activity.saveStickerOrder();
        return Unit.INSTANCE;
    }
}
