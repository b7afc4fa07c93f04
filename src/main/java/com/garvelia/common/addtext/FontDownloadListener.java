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
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        FontItem secondFont = (FontItem) obj;
        // An empty remotePath does nothing: no toast, no dialog.
        if (secondFont.getRemotePath().length() != 0) {
            FontFragment fontFragment = this.fragment;
            Context context = fontFragment.requireContext();
            String fontName = StringsKt.substringAfterLast(secondFont.getRemotePath(), "/", "");
            // An empty file name gets a toast before any directory or dialog is created.
            if (fontName.length() == 0) {
                Toast.makeText(context, R.string.font_network_font_path_invalid, 0).show();
            } else {
                // Remote fonts are cached in the app's private "font" directory
                File file = new File(context.getFilesDir(), "font");
                // The folder must exist before the job writes localFile into it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File localFile = new File(file, fontName);
                SimplestProgressDialog createLoadingDialog = DialogHelper.INSTANCE.createLoadingDialog(context, fontFragment.getString(R.string.loading_fragment_term_font));
                createLoadingDialog.show();
                // The job is tied to the fragment's lifecycle scope; it receives the open dialog
                // and the position.
                fontFragment.downloadRemoteFont(localFile, secondFont.getRemotePath(), createLoadingDialog, secondFont, intValue, context);
            }
        }
        return Unit.INSTANCE;
    }
}
