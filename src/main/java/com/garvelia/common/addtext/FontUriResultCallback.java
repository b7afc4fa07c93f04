package com.garvelia.common.addtext;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.lorretec.LogUtils;
import com.garvelia.R;
import com.garvelia.common.DialogHelper;
import com.garvelia.common.widget.SimplestProgressDialog;

import java.util.List;


/**
 * Receives the List result and passes it to a job tied to the fragment's lifecycle scope.
 */
public final class FontUriResultCallback implements ActivityResultCallback {
    public final FontFragment fragment;

    public FontUriResultCallback(FontFragment fontFragment) {
        this.fragment = fontFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        List fontUris = (List) result;
        // A null result does nothing. An empty list still shows the dialog and starts the job, and
        // the size log reads 0.
        if (fontUris != null) {
            LogUtils.log("handleFontUris size: " + fontUris.size());
            FontFragment fontFragment = this.fragment;
            Context context = fontFragment.requireContext();
            SimplestProgressDialog loadingDialog = DialogHelper.INSTANCE.createLoadingDialog(context, fontFragment.getString(R.string.loading_fragment_filter));
            loadingDialog.show();
            // The dialog is passed into the job rather than closed here.
            fontFragment.handleFontUris(fontUris, loadingDialog);
        }
    }
}
