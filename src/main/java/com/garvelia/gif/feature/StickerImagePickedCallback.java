/*
 * Receives the result of the single-image sticker document picker for GifMakerActivity and logs
 * the returned Uri. When a Uri is present, it passes the activity's lifecycle scope,
 * MainDispatcherLoader.a and a sticker block holding that Uri to BuildersKt.b.
 */
package com.garvelia.gif.feature;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorretec.LogUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class StickerImagePickedCallback implements ActivityResultCallback {
    public final GifMakerActivity activity;

    public StickerImagePickedCallback(GifMakerActivity gifMakerActivity) {
        this.activity = gifMakerActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        int i = GifMakerActivity.INIT_MARKER;
        StringBuilder sb = new StringBuilder("singleImageStickerLauncher OpenDocument result: ");
        sb.append(uri);
        LogUtils.a(sb.toString());
        // A null result, such as when no document was chosen, is only logged and nothing else
        // happens.
        if (uri != null) {
            GifMakerActivity makerActivity = this.activity;
            BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(makerActivity), MainDispatcherLoader.a, new GifMakerActivity$singleImageStickerLauncher$1$1$1(makerActivity, uri, null), 2);
        }
    }
}
