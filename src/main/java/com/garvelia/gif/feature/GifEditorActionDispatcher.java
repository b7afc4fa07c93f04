/*
 * Routes callbacks from two activities through one Function1, with the behavior chosen by the mode
 * fixed at construction. Mode 0 treats the activity as GifEditorActivity and the argument as a
 * GifEditorAction. By the ordinal of the action's feature, it opens another screen with the
 * current GIF Uri or asks the view model to reverse the GIF. Any other mode treats the activity as
 * GifToImagesActivity and the argument as an Integer save progress. Both paths return Unit.
 */
package com.garvelia.gif.feature;

import android.content.Intent;
import android.net.Uri;


import com.lorretec.LogUtils;
import com.github.daldeno.base.BaseVBActivity;
import com.garvelia.gif.feature.player.data.GifEditorAction;
import com.garvelia.gif.feature.watermark.AddWatermark2Activity;
import com.garvelia.gif.utils.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class GifEditorActionDispatcher implements Function1 {
    public final BaseVBActivity activity;
    /**
     * 0 selects editor dispatch and any other value selects progress updates. If the mode does not
     * match the activity type, the cast in invoke throws ClassCastException.
     */
    public final int mode;

    public GifEditorActionDispatcher(BaseVBActivity baseVBActivity, int mode) {
        this.mode = mode;
        this.activity = baseVBActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        BaseVBActivity baseVBActivity = this.activity;
        switch (mode) {
            case 0:
                GifEditorActivity editorActivity = (GifEditorActivity) baseVBActivity;
                GifEditorAction action = (GifEditorAction) arg;
                // getClass() throws NullPointerException on a null action, so a null argument
                // fails here.
                action.getClass();
                Uri uri = editorActivity.getGifUri();
                // This runs before the ordinal switch, so a null GIF Uri fails even for actions
                // that end in the default branch.
                uri.getClass();
                // Only ordinals 3–8, 10, 11 and 13 are handled; any other ordinal falls through to
                // the log in the default branch.
                switch (action.getFeatureAction().ordinal()) {
                    case 3:
                        GifMakerActivity.Companion.start2(editorActivity, uri);
                        break;
                    case 4:
                        Uri gifUri = editorActivity.getGifUri();
                        Intent intent = new Intent(editorActivity, GifToVideoActivity.class);
                        // Both conversion screens receive the Uri under the extra key "gif_uri".
                        intent.putExtra("gif_uri", gifUri);
                        editorActivity.startActivity(intent);
                        break;
                    case 5:
                        Intent imagesIntent = new Intent(editorActivity, GifToImagesActivity.class);
                        imagesIntent.putExtra("gif_uri", uri);
                        editorActivity.startActivity(imagesIntent);
                        break;
                    case 6:
                        Uri reverseUri = editorActivity.getGifUri();
                        reverseUri.getClass();
                        GifEditorViewModel viewModel = editorActivity.getViewModel();
                        // The file name is generated before the job check, so it goes unused when
                        // a job is still active.
                        String fileName = FormatUtils.INSTANCE.generateGifFileName();
                        viewModel.getClass();
                        Job job = viewModel.getCurrentJob();
                        // Start reversing only when no job is still running; reverseGif stores
                        // its job, so the next reverse request sees it.
                        if (job == null || !job.isActive()) {
                            viewModel.reverseGif(reverseUri, fileName);
                            break;
                        }
                        break;
                    case 7:
                        // Crop, rotate and trim share GifCropActivity and differ only in the mode
                        // string passed.
                        GifCropActivity.Companion.start(editorActivity, uri, "crop");
                        break;
                    case 8:
                        GifCropActivity.Companion.start(editorActivity, uri, "rotate");
                        break;
                    case 10:
                        GifCompressorActivity.Companion.start(editorActivity, uri);
                        break;
                    case 11:
                        GifCropActivity.Companion.start(editorActivity, uri, "trim");
                        break;
                    case 13:
                        Uri watermarkUri = editorActivity.getGifUri();
                        watermarkUri.getClass();
                        AddWatermark2Activity.Companion.start(editorActivity, watermarkUri);
                        break;
                    default:
                        LogUtils.error("Unsupport action in edit page: " + action);
                        break;
                }
                return unit;
            default:
                // For example, an argument of 42 is unboxed to 42 and passed to
                // updateSaveProgress.
                GifToImagesActivity imagesActivity = (GifToImagesActivity) baseVBActivity;
                // Unboxing throws NullPointerException if arg is null.
                int progress = (Integer) arg;
                imagesActivity.updateSaveProgress(progress);
                return unit;
        }
    }
}
