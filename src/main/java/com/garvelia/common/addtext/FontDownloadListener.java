package com.garvelia.common.addtext;

import android.content.Context;
import android.widget.Toast;


import com.garvelia.R;
import com.garvelia.common.DialogHelper;
import com.garvelia.common.widget.SimplestProgressDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;


/**
 * Takes a FontItem and its Integer position; always returns Unit.
 */
public final class FontDownloadListener implements Function2 {
    public final FontFragment fragment;

    public FontDownloadListener(FontFragment fontFragment) {
        this.fragment = fontFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object itemArg, Object positionArg) {
        int position = ((Integer) positionArg).intValue();
        FontItem fontItem = (FontItem) itemArg;
        // An empty remotePath does nothing: no toast, no dialog.
        if (fontItem.getRemotePath().length() != 0) {
            FontFragment fontFragment = this.fragment;
            Context context = fontFragment.requireContext();
            String fontName = StringsKt.substringAfterLast(fontItem.getRemotePath(), "/", "");
            // An empty file name gets a toast before any directory or dialog is created.
            if (fontName.length() == 0) {
                Toast.makeText(context, R.string.font_network_font_path_invalid, Toast.LENGTH_SHORT).show();
            } else {
                // Remote fonts are cached in the app's private "font" directory
                File fontDir = new File(context.getFilesDir(), "font");
                // The folder must exist before the job writes localFile into it.
                if (!fontDir.exists()) {
                    fontDir.mkdirs();
                }
                File localFile = new File(fontDir, fontName);
                SimplestProgressDialog loadingDialog = DialogHelper.INSTANCE.createLoadingDialog(context, fontFragment.getString(R.string.loading_fragment_term_font));
                loadingDialog.show();
                // The job is tied to the fragment's lifecycle scope; it receives the open dialog
                // and the position.
                fontFragment.downloadRemoteFont(localFile, fontItem.getRemotePath(), loadingDialog, fontItem, position, context);
            }
        }
        return Unit.INSTANCE;
    }
}
