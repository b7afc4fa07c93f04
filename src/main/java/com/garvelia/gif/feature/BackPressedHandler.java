/*
 * A back-press callback for GifMakerActivity that does no work itself. Each invoke passes the
 * activity's lifecycle scope and a new back-press block for that activity to BuildersKt.b, then
 * returns Unit.
 */
package com.garvelia.gif.feature;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class BackPressedHandler implements Function0<Unit> {
    public final GifMakerActivity activity;

    public BackPressedHandler(GifMakerActivity gifMakerActivity) {
        this.activity = gifMakerActivity;
    }

    @Override
    public final Unit invoke() {
        GifMakerActivity makerActivity = this.activity;
        BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(makerActivity), null, new GifMakerActivity$registerBackPressedCallback$1$handleOnBackPressed$1$1(makerActivity, null), 3);
        return Unit.INSTANCE;
    }
}
