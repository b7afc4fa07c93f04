/*
 * Save-to-gallery click handler for GifToImagesActivity. It gathers the frame files at the
 * adapter's selected indices, in the order the indices are listed. With no selection it shows a
 * toast and stops. Otherwise it stores a new ProgressDialog on the activity, shows it, and keeps
 * in saveJob the value BuildersKt.b returns for the save block built from the gathered files.
 */
package com.garvelia.gif.feature;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garvelia.common.ProgressDialog;
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

public final class SaveToGalleryClickListener implements View.OnClickListener {
    public final GifToImagesActivity activity;

    public SaveToGalleryClickListener(GifToImagesActivity gifToImagesActivity) {
        this.activity = gifToImagesActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = GifToImagesActivity.INIT_MARKER;
        GifToImagesActivity imagesActivity = this.activity;
        ExtractFrameDisplayAdapter extractFrameDisplayAdapter = imagesActivity.frameAdapter;
        // Without an adapter there are no frames to save, so the click is ignored.
        if (extractFrameDisplayAdapter == null) {
            return;
        }
        ArrayList<File> arrayList = new ArrayList();
        ArrayList<Integer> arrayList2 = extractFrameDisplayAdapter.selectedIndices;
        int size = arrayList2.size();
        int i2 = 0;
        while (i2 < size) {
            int intValue = arrayList2.get(i2).intValue();
            i2++;
            // Each selected index is looked up in frames, e.g. selectedIndices [4, 1] yields
            // frames 4 then 1.
            Object obj = extractFrameDisplayAdapter.frames.get(intValue);
            // A null frame throws NullPointerException here and aborts the save.
            obj.getClass();
            arrayList.add((File) obj);
        }
        if (arrayList.isEmpty()) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(imagesActivity, imagesActivity.getString(2131821353), 0).show();
            return;
        }
        GifToImagesActivity$saveToGallery$1 cancelCallback = new GifToImagesActivity$saveToGallery$1(imagesActivity);
        String string = imagesActivity.getString(2131820819);
        string.getClass();
        // Each click replaces the activity's progressDialog field, so it always refers to the
        // latest dialog.
        imagesActivity.progressDialog = new ProgressDialog(imagesActivity, cancelCallback, string);
        ProgressDialog progressDialog = imagesActivity.progressDialog;
        progressDialog.show();
        imagesActivity.saveJob = BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(imagesActivity), null, new GifToImagesActivity$saveToGallery$2(imagesActivity, arrayList, null), 3);
    }
}
