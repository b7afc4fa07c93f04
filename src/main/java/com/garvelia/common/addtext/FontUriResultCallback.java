package com.garvelia.common.addtext;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorretec.LogUtils;
import com.garvelia.R;
import com.garvelia.common.DialogHelper;
import com.garvelia.common.widget.SimplestProgressDialog;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Receives the List result and passes it to a job tied to the fragment's lifecycle scope.
 */
public final class FontUriResultCallback implements ActivityResultCallback {
    public final FontFragment fragment;

    public FontUriResultCallback(FontFragment fontFragment) {
        this.fragment = fontFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        List list = (List) obj;
        // A null result does nothing. An empty list still shows the dialog and starts the job, and
        // the size log reads 0.
        if (list != null) {
            LogUtils.log("handleFontUris size: " + list.size());
            FontFragment fontFragment = this.fragment;
            Context mContext = fontFragment.d0();
            SimplestProgressDialog createLoadingDialog = DialogHelper.createLoadingDialog(mContext, fontFragment.getString(R.string.loading_fragment_filter));
            createLoadingDialog.show();
            DefaultScheduler defaultScheduler = Dispatchers.a;
            // The dialog is passed into the job rather than closed here.
            BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(fontFragment), DefaultIoScheduler.c, new FontFragment$handleFontUris$1(fontFragment, list, createLoadingDialog, null), 2);
        }
    }
}
