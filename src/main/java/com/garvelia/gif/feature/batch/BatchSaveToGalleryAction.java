/*
 * Click action that saves batch results to the gallery through the activity's view model, guarded
 * by the view model's isSaving state.
 */
package com.garvelia.gif.feature.batch;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import unnamed.LambdaDispatcher;

/**
 * Function0的lambda实现类 -- 将批量结果保存到图库
 */
public final class BatchSaveToGalleryAction implements Function0 {
    public final GifBatchResultActivity activity;

    public BatchSaveToGalleryAction(final GifBatchResultActivity gifBatchResultActivity) {
        this.activity = gifBatchResultActivity;
    }

    @Override
    public final Object invoke() {
        BatchResultViewModel batchResultViewModel = this.activity.getViewModel();
        final GifBatchResultActivity gifBatchResultActivity = this.activity;
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(29, gifBatchResultActivity);
        MutableState savingState = batchResultViewModel.isSaving();
        // 正在保存时忽略重复点击
        if (!(boolean) savingState.getValue()) {
            // The flag is raised before saveToGallery starts, so a second click while the save
            // runs sees true and does nothing.
            savingState.setValue(Boolean.TRUE);
            // Each count reported back by saveToGallery is forwarded to the LambdaDispatcher built
            // with the activity.
            batchResultViewModel.saveToGallery(gifBatchResultActivity, count -> {
                lambdaDispatcher.invoke(count);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
